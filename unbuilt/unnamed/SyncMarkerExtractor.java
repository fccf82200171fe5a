/*
 * Looks for sync markers equal to markerByte and uses two successive ones to place a seek target.
 * searchForMarker moves through the input one byte at a time and hands each candidate, with
 * sampleReader and lastSyncPoint, to cd7.S, whose result ends the search. p runs that search
 * twice, with input.c(at least 6) between, to bracket the target sample.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

public final class SyncMarkerExtractor implements b68 {
    public final c82 lastSyncPoint;
    public final int markerByte;
    public final f82 sampleReader;

    public SyncMarkerExtractor(f82 sampleReader, int markerByte) {
        this.sampleReader = sampleReader;
        this.markerByte = markerByte;
        this.lastSyncPoint = new c82(0);
    }

    public final long searchForMarker(a78 input) throws IOException {
        boolean found = false;
        while (!found && input.zzm() < input.zzo() - 6) {
            long position = input.zzm();
            m7a scratch = new m7a(17);
            byte[] data = scratch.a;
            input.r(data, 0, 2);
            if (scratch.r(0, ByteOrder.BIG_ENDIAN) == this.markerByte) {
                int bytesRead = 0;
                // Reads up to 15 more bytes after the two already read, stopping early on -1;
                // scratch.C then gets the count actually read plus those two.
                while (bytesRead < 15) {
                    int read = input.z(data, 2 + bytesRead, 15 - bytesRead);
                    if (read == -1) {
                        break;
                    }
                    bytesRead += read;
                }
                scratch.C(bytesRead + 2);
                input.zzl();
                input.c((int) (position - input.zzn()));
                found = cd7.S(scratch, this.sampleReader, this.markerByte, this.lastSyncPoint);
            } else {
                input.zzl();
                input.c((int) (position - input.zzn()));
            }
            // A position that fails calls input.c(1) before the next try.
            if (!found) {
                input.c(1);
            }
        }
        if (input.zzm() >= input.zzo() - 6) {
            // No sync marker before the end: skip the rest of the input.
            input.c((int) (input.zzo() - input.zzm()));
            return this.sampleReader.j;
        }
        return this.lastSyncPoint.a;
    }

    @Override
    public final r60 p(a78 input, long targetSample) throws IOException {
        long startPosition = input.zzn();
        long firstSample = searchForMarker(input);
        long firstPosition = input.zzm();
        input.c(Math.max(6, this.sampleReader.c));
        long nextSample = searchForMarker(input);
        long nextPosition = input.zzm();
        // With firstSample 100 and nextSample 200, a target of 150 gives type 0 at firstPosition,
        // 250 gives -2 at the later marker, and 50 gives -1 back at startPosition.
        if (firstSample <= targetSample && nextSample > targetSample) {
            return new r60(-9223372036854775807L, firstPosition, 0);
        }
        if (nextSample <= targetSample) {
            return new r60(nextSample, nextPosition, -2);
        }
        return new r60(firstSample, startPosition, -1);
    }
}
