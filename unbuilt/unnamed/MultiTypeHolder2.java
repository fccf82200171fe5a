/*
 * Keeps one payload object in value, tagged by kind, and offers many unrelated operations that
 * each cast value to the type they need: ID3 tag scanning over a Buffer, caption descriptor
 * parsing, pointer-state merging over a LongMap, layer transforms, scroll and fling control of a
 * NestedScrollView, focus and keyboard handling, Parcel reads, billing setup callbacks and a
 * per-type consent EnumMap. The static methods need no payload; they parse JSON configuration into
 * model objects, create and verify a set of work tables, dispatch a task, and schedule a list
 * prefetch. Which methods can be called on a holder depends on how it was built: the kind
 * constructor, the String constructor (a Parcel) and the EnumMap constructor each set value to a
 * different type. The Parcel-backed readers consume bytes in order, so they must be called in the
 * order the data was written. Only toString reads kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue;
import com.inmobi.cmp.data.model.ChoiceColor;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener and callback interfaces at once; each override assumes value holds
 * the matching collaborator, for example a NestedScrollView for the scroll and fling methods or a
 * billing client holder for the billing callbacks.
 */
public class MultiTypeHolder2 implements ScrollListener, BillingStateListener, SuccessContinuation, ScrollCallbacks, ValueSupplier, FlingListener, SubscriptionTarget {
    public static volatile MultiTypeHolder2 instance;
    /**
     * Passed as the second converter of every kind 1 table, so all holders built with kind 1 share
     * this one pool.
     */
    public static final ObjectPool sharedPool = new ObjectPool(4);
    /**
     * Plays the same role for kind 2 tables: every such table gets this single registry as its
     * second converter.
     */
    public static final TypeRegistry sharedRegistry = new TypeRegistry(29);
    /**
     * Selects what value holds; of the methods shown, only toString branches on it, and only kind
     * 29 gets special output.
     */
    public final int kind;
    /**
     * The single payload; each method casts it to its own expected type, so calling a method on a
     * holder built for another kind throws ClassCastException.
     */
    public Object value;

    public MultiTypeHolder2(int kind, Object value0, Object value1) { this.kind = kind; value = value1; }

    /**
     * Picks the initial payload by kind: kind 27 gives the Buffer(10) that readId3Metadata grows,
     * 15 the LongMap that mergeStates keeps, 21 the ScrollState that clampVelocity reads, 29 the
     * EnumMap that the consent methods fill, and 1 and 2 converter tables built around the shared
     * pool and registry.
     */
    public MultiTypeHolder2(int kind0) {
        kind = kind0;
        switch (kind0) {
            // Kind 11 leaves value null, so methods such as hideKeyboard and requestFocusIfNeeded,
            // which null-check the view, do nothing.
            case 11: {
            } break;
            case 1: {
                Object sharedTable = ConverterTable.shared;
                int version = Version.number;
                value = new ConverterTable(new Converter[]{ConverterTypes.primary, sharedPool}, 25);
            } break;
            case 15: {
                value = new LongMap(null);
            } break;
            case 21: {
                value = new ScrollState(0);
            } break;
            case 27: {
                value = new Buffer(10);
            } break;
            case 29: {
                value = new EnumMap(TypeKey.class);
            } break;
            case 2: {
                int version = Version2.number;
                ConverterTable2 table = new ConverterTable2(new Converter2[]{ConverterTypes2.primary, sharedRegistry}, 27);
                Charset charset = Charsets.defaultCharset;
                value = table;
            } break;
            // Any kind not listed gets an empty CopyOnWriteArrayList, which parseCaptionChannels
            // returns unchanged when no caption descriptor is found.
            default: {
                value = new CopyOnWriteArrayList();
            } break;
        }
    }

    public MultiTypeHolder2(Object value1, int kind0) {
        kind = kind0;
        value = value1;
    }

    /**
     * Builds the US-privacy settings from optional keys; text fields default to empty strings, the
     * flag to false, and the text list comes from JsonUtils.optStringList.
     */
    public static UspConfig parseUspConfig(JSONObject json) {
        UspConfig uspConfig = null;
        if (json != null) {
            String optString = json.optString("uspDnsTitle", "");
            ArrayList optStringList = JsonUtils.optStringList("uspDnsText", json);
            boolean optBoolean = json.optBoolean("suppressCcpaLinks", false);
            String optString2 = json.optString("uspDeleteDataLinkText", "");
            String optString3 = json.optString("uspAccessDataLinkText", "");
            String optString4 = json.optString("uspPrivacyPolicyLinkText", "");
            String optString5 = json.optString("uspDeleteDataLink");
            String optString6 = json.optString("uspAccessDataLink");
            String optString7 = json.optString("uspPrivacyPolicyLink");
            // Arguments go in the constructor's order, not the read order: suppress flag,
            // policy-link text, delete-link text, access-link text, title, text list, then the
            // three link values.
            uspConfig = new UspConfig(optBoolean, optString4, optString2, optString3, optString, optStringList, optString5, optString6, optString7, 1);
        }
        // A null input yields a UspConfig of nulls and false built with a different last argument,
        // so callers never receive null.
        return uspConfig == null ? new UspConfig(false, null, null, null, null, null, null, null, null, 1023) : uspConfig;
    }

    /**
     * Passes the log line straight to value, which must be a SubscriptionTarget.
     */
    @Override
    public void forwardLog(final String logLine) {
        ((SubscriptionTarget) value).forwardLog(logLine);
    }

    /**
     * Scans peeked input for ID3 tags and returns metadata from the first tag that decodes, or
     * null. A 10-byte window slides one byte per attempt over the bytes peeked into value's
     * Buffer. When it sees the tag marker with version 2 to 4, it takes the whole tag, adds its
     * length to peekedBytes and restarts the scan right after it, so back-to-back tags are all
     * stepped over. It stops on end of input, on a header that StateHelpers.frameSize accepts, on
     * a tag longer than the input, or after maxAttempts slides. On each exit the peek position is
     * reset and advanced by peekedBytes.
     */
    public Id3Metadata readId3Metadata(Id3Peeker id3Peeker, FramePredicate framePredicate, int maxAttempts) throws IOException {
        Buffer buffer = (Buffer) this.value;
        int peekedBytes = 0;
        Id3Metadata id3Metadata = null;
        // Each pass of this outer loop begins a fresh search (attempt 0) right after the last tag
        // taken.
        while (true) {
            int attempt = 0;
            while (true) {
                // end is the window start within the buffer: attempt 3 gives start 3, end becomes
                // 13, one new byte lands at data[12], and the window is data[3..13).
                int end = attempt % 10;
                int frameHeaderSize = 10;
                int start;
                if (end == 0) {
                    if (attempt != 0) {
                        byte[] data = buffer.data;
                        // Every tenth attempt the last 9 bytes are moved from data[10..18] to the
                        // front, so the buffer never needs more than 19 bytes; attempt 10 then
                        // reads its new byte into data[9].
                        System.arraycopy(data, 10, data, 0, 9);
                    }
                    start = 0;
                } else {
                    start = end;
                }
                int readLength;
                // The first read fills all 10 window bytes; each later attempt adds only the one
                // byte that slides into the window.
                if (attempt == 0) {
                    readLength = 10;
                } else {
                    readLength = 1;
                }
                try {
                    byte[] data = buffer.data;
                    end += 10;
                    // The byte range read is data[end - readLength, end), which is the tail of the
                    // current window.
                    id3Peeker.peekFully(data, end - readLength, readLength);
                } catch (EOFException e) {
                    id3Peeker.resetPeekPosition();
                    id3Peeker.advancePeekPosition(peekedBytes);
                    return id3Metadata;
                }
                buffer.setPosition(start);
                buffer.setLimit(end);
                // Guards the 24-bit read below; on failure the position and limit are reported
                // through Checks.fail and null is returned.
                if (buffer.bytesLeft() < 3) {
                    int bufferPosition = buffer.position;
                    int bufferLimit = buffer.limit;
                    int length = String.valueOf(bufferPosition).length();
                    int length2 = String.valueOf(bufferLimit).length();
                    Checks.fail(StringBuilders.appendPair(new StringBuilder(length + 17 + length2), bufferPosition, "position=", bufferLimit, ", limit="));
                    return null;
                }
                // Reads the first three bytes, then rewinds 3 so the later checks see the window
                // from its start.
                int header = buffer.readUnsignedInt24();
                buffer.position -= 3;
                // 4801587 is the "ID3" tag marker
                if (header == 4801587) {
                    buffer.skipBytes(3);
                    int majorVersion = buffer.readUnsignedByte();
                    // Other versions fall through as a non-match, and the window slides on by one
                    // byte.
                    if (majorVersion >= 2 && majorVersion <= 4) {
                        buffer.setPosition(start);
                        int tagStart = buffer.position;
                        // Skips the 3 marker bytes, 2 version bytes and 1 flags byte to reach the
                        // synch-safe size field.
                        buffer.skipBytes(6);
                        int framesLength = buffer.readSynchSafeInt();
                        // The size field excludes the 10-byte header, so a field value of 1000
                        // gives tagLength 1010.
                        int tagLength = framesLength + 10;
                        // When the input length is known and this tag would run past it, scanning
                        // ends with the metadata collected so far.
                        if (id3Peeker.getLength() != -1L && id3Peeker.getPeekPosition() + framesLength > id3Peeker.getLength()) {
                            long inputLength = id3Peeker.getLength();
                            int length3 = String.valueOf(tagLength).length();
                            int length4 = String.valueOf(inputLength).length();
                            DebugLog.warn("Id3Peeker", new StringBuilder(length3 + 59 + length4).append("Skipping ID3 tag with tagLength=").append(tagLength).append(" greater than input length=").append(inputLength).toString());
                            id3Peeker.resetPeekPosition();
                            id3Peeker.advancePeekPosition(peekedBytes);
                            return id3Metadata;
                        }
                        decode: {
                            // Only the first tag is decoded; when metadata is already set, later
                            // tags are only skipped by the else branch.
                            if (id3Metadata == null) {
                                byte[] tagData = new byte[tagLength];
                                // The 10 header bytes are copied out of the window, and the frame
                                // bytes are then peeked straight after them into the same array.
                                System.arraycopy(buffer.data, tagStart, tagData, 0, 10);
                                id3Peeker.peekFully(tagData, 10, framesLength);
                                ArrayList frames = new ArrayList();
                                Buffer tagBuffer = new Buffer(tagLength, tagData);
                                Id3Header id3Header;
                                parseHeader: {
                                    // Parses the header again from tagBuffer; a null id3Header
                                    // makes this tag yield null metadata, though its bytes still
                                    // count toward peekedBytes.
                                    if (tagBuffer.bytesLeft() < 10) {
                                        DebugLog.warn("Id3Decoder", "Data too short to be an ID3 tag");
                                        id3Header = null;
                                    } else {
                                        int headerId = tagBuffer.readUnsignedInt24();
                                        if (headerId == 4801587) {
                                            int tagVersion = tagBuffer.readUnsignedByte();
                                            if (tagVersion >= 2 && tagVersion <= 4) {
                                                tagBuffer.skipBytes(1);
                                                int flags = tagBuffer.readUnsignedByte();
                                                int framesSize = tagBuffer.readSynchSafeInt();
                                                // Version 2 with flag 0x40 set is rejected, because
                                                // this code has no way to decode that compression.
                                                if (tagVersion == 2) {
                                                    if ((flags & 0x40) != 0) {
                                                        DebugLog.warn("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                                        id3Header = null;
                                                        break parseHeader;
                                                    }
                                                } else if (tagVersion == 3) {
                                                    if ((flags & 0x40) != 0) {
                                                        // In version 3 the extended-header size excludes its
                                                        // own 4-byte field, so both are removed from
                                                        // framesSize.
                                                        int extendedHeaderSize = tagBuffer.readInt();
                                                        tagBuffer.skipBytes(extendedHeaderSize);
                                                        framesSize -= extendedHeaderSize + 4;
                                                    }
                                                } else if (tagVersion == 4) {
                                                    if ((flags & 0x40) != 0) {
                                                        // In version 4 the synch-safe extended-header size
                                                        // includes its own 4 bytes, so only size minus 4 is
                                                        // skipped after the field.
                                                        int extendedHeaderSize = tagBuffer.readSynchSafeInt();
                                                        tagBuffer.skipBytes(extendedHeaderSize - 4);
                                                        framesSize -= extendedHeaderSize;
                                                    }
                                                    // Flag 0x10 marks a 10-byte footer, which is not
                                                    // frame data.
                                                    if ((flags & 0x10) != 0) {
                                                        framesSize -= 10;
                                                    }
                                                    tagVersion = 4;
                                                }
                                                // Tag-wide unsynchronization is honoured only below
                                                // version 4; version 4 passes false here.
                                                boolean z = tagVersion < 4 && (flags & 0x80) != 0;
                                                id3Header = new Id3Header(tagVersion, z, framesSize);
                                            } else {
                                                int length5 = String.valueOf(tagVersion).length();
                                                StringUtils2.logWarning(new StringBuilder(length5 + 46), "Skipped ID3 tag with unsupported majorVersion=", tagVersion, "Id3Decoder");
                                                id3Header = null;
                                            }
                                        } else {
                                            DebugLog.warn("Id3Decoder", "Unexpected first three bytes of ID3 tag header: 0x".concat(String.format("%06X", Integer.valueOf(headerId))));
                                            id3Header = null;
                                        }
                                    }
                                }
                                if (id3Header != null) {
                                    int headerVersion = id3Header.majorVersion;
                                    int framesStart = tagBuffer.position;
                                    // Version 2 frame headers are 6 bytes long; other versions
                                    // keep the 10 set above.
                                    if (headerVersion == 2) {
                                        frameHeaderSize = 6;
                                    }
                                    boolean unsynchronized = id3Header.unsynchronized;
                                    int framesSize = id3Header.framesSize;
                                    if (unsynchronized) {
                                        // Removing unsynchronization shrinks the data, so the
                                        // returned size replaces framesSize before the limit is
                                        // set.
                                        framesSize = JsonUtils.removeUnsynchronization(framesSize, tagBuffer);
                                    }
                                    // The limit keeps frame decoding out of padding and footer
                                    // bytes.
                                    tagBuffer.setLimit(framesStart + framesSize);
                                    boolean z2;
                                    // Frames are checked first with the plain layout; only version
                                    // 4 gets a second check with the alternate flag, and z2
                                    // records which layout passed so decodeFrame reads the same
                                    // one.
                                    if (!JsonUtils.validateFrames(tagBuffer, headerVersion, frameHeaderSize, false)) {
                                        if (headerVersion != 4 || !JsonUtils.validateFrames(tagBuffer, 4, frameHeaderSize, true)) {
                                            int length6 = String.valueOf(headerVersion).length();
                                            StringUtils2.logWarning(new StringBuilder(length6 + 45), "Failed to validate ID3 tag with majorVersion=", headerVersion, "Id3Decoder");
                                            id3Metadata = null;
                                            break decode;
                                        }
                                        z2 = true;
                                    } else {
                                        z2 = false;
                                    }
                                    // Decodes until less than one frame header remains; frames for
                                    // which decodeFrame returns null (for example, ones
                                    // framePredicate rejects) are left out.
                                    while (tagBuffer.bytesLeft() >= frameHeaderSize) {
                                        Id3Frame id3Frame = JsonUtils.decodeFrame(headerVersion, tagBuffer, z2, framePredicate);
                                        if (id3Frame != null) {
                                            frames.add(id3Frame);
                                        }
                                    }
                                    id3Metadata = new Id3Metadata(frames);
                                } else {
                                    id3Metadata = null;
                                }
                            } else {
                                // Later tags are stepped over without decoding so the scan can go
                                // on past them.
                                id3Peeker.advancePeekPosition(framesLength);
                            }
                        }
                        // Counting the whole tag lets every exit path rewind to just after it.
                        peekedBytes += tagLength;
                        break;
                    }
                } else if (StateHelpers.frameSize(buffer.readHeader()) != -1) {
                    id3Peeker.resetPeekPosition();
                    id3Peeker.advancePeekPosition(peekedBytes);
                    return id3Metadata;
                }
                // After the first 10-byte read the buffer is grown to 20 bytes so the single-byte
                // reads at data[10..19] fit.
                if (attempt == 0) {
                    buffer.ensureCapacity(20);
                }
                // maxAttempts caps how many one-byte slides a single search may take before giving
                // up.
                if (++attempt > maxAttempts) {
                    id3Peeker.resetPeekPosition();
                    id3Peeker.advancePeekPosition(peekedBytes);
                    return id3Metadata;
                }
            }
        }
    }

    /**
     * Parses the main consent client settings; a null input yields default ClientSettings, and
     * every section except translationUrls is optional, with defaults filling missing sections.
     */
    public static ClientSettings parseConsentConfig(JSONObject json) throws JSONException {
        if (json == null) {
            return new ClientSettings();
        }
        String optString = json.optString("gdprEncodingMode");
        boolean optBoolean = json.optBoolean("googleEnabled");
        String optString2 = json.optString("publisherLogo");
        // gvlVersion defaults to 2 when absent; the other ints default to 0 and the id lists come
        // from JsonUtils.optIntList.
        int optInt = json.optInt("gvlVersion", 2);
        ArrayList optIntList = JsonUtils.optIntList("stacks", json);
        int optInt2 = json.optInt("vendorListUpdateFreq");
        ArrayList optIntList2 = JsonUtils.optIntList("vendorPurposeIds", json);
        ArrayList optIntList3 = JsonUtils.optIntList("vendorFeaturesIds", json);
        ArrayList optIntList4 = JsonUtils.optIntList("vendorPurposeLegitimateInterestIds", json);
        ArrayList optIntList5 = JsonUtils.optIntList("vendorSpecialFeaturesIds", json);
        ArrayList optIntList6 = JsonUtils.optIntList("vendorSpecialPurposesIds", json);
        ArrayList optIntList7 = JsonUtils.optIntList("publisherPurposeIds", json);
        ArrayList optIntList8 = JsonUtils.optIntList("publisherPurposeLegitimateInterestIds", json);
        ArrayList optIntList9 = JsonUtils.optIntList("publisherSpecialPurposesIds", json);
        ArrayList optIntList10 = JsonUtils.optIntList("publisherFeaturesIds", json);
        ArrayList optIntList11 = JsonUtils.optIntList("publisherSpecialFeaturesIds", json);
        ArrayList optIntList12 = JsonUtils.optIntList("publisherConsentRestrictionIds", json);
        ArrayList optIntList13 = JsonUtils.optIntList("publisherLIRestrictionIds", json);
        JSONObject optJSONObject = json.optJSONObject("gdprUiLabels");
        PremiumProperties premiumProperties = null;
        UiLabels uiLabels;
        if (optJSONObject == null) {
            uiLabels = null;
        } else {
            boolean optBoolean2 = optJSONObject.optBoolean("initScreenRejectButtonShowing");
            String optString3 = optJSONObject.optString("initScreenRejectButton");
            JSONArray optJSONArray = optJSONObject.optJSONArray("initScreenCustomLinks");
            ArrayList arrayList2;
            // A missing custom-links array becomes an empty list below, so UiLabels always gets a
            // non-null list when gdprUiLabels is present.
            if (optJSONArray == null) {
                arrayList2 = null;
            } else {
                arrayList2 = new ArrayList();
                int length = optJSONArray.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i2);
                    String optString4 = optJSONObject2.optString("label");
                    String optString5 = optJSONObject2.optString("link");
                    arrayList2.add(new CustomLink(optString4, optString5));
                }
            }
            ArrayList customLinks = arrayList2 == null ? new ArrayList() : arrayList2;
            uiLabels = new UiLabels(optString3, customLinks, optBoolean2);
        }
        // Missing gdprUiLabels falls back to a default UiLabels rather than null.
        if (uiLabels == null) {
            uiLabels = new UiLabels();
        }
        JSONObject optJSONObject3 = json.optJSONObject("nonIabVendorsInfo");
        NonIabVendors nonIabVendors;
        if (optJSONObject3 == null) {
            nonIabVendors = new NonIabVendors();
        } else {
            JSONArray vendorArray = optJSONObject3.optJSONArray("nonIabVendorList");
            ArrayList vendors = new ArrayList();
            if (vendorArray != null) {
                int length = vendorArray.length();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws JSONException when an entry is not an object, which
                    // aborts the whole parse.
                    JSONObject vendorJson = vendorArray.getJSONObject(i);
                    int vendorId = vendorJson.optInt("vendorId");
                    String pCode = vendorJson.optString("pCode");
                    String name = vendorJson.optString("name");
                    String description = vendorJson.optString("description", "");
                    String privacyPolicyUrl = vendorJson.optString("privacyPolicyUrl", "");
                    ArrayList consentIds = JsonUtils.optIntList("nonIabPurposeConsentIds", vendorJson);
                    ArrayList legitimateInterestIds = JsonUtils.optIntList("nonIabPurposeLegitimateInterestIds", vendorJson);
                    String legitimateInterestClaimUrl = vendorJson.optString("legitimateInterestClaimUrl", "");
                    vendors.add(new NonIabVendor(vendorId, pCode, name, description, privacyPolicyUrl, consentIds, legitimateInterestIds, legitimateInterestClaimUrl));
                }
            }
            String updateAt = optJSONObject3.optString("updateAt");
            String nonIabVendorsHash = optJSONObject3.optString("nonIabVendorsHash");
            // Vendors are kept together with the updateAt and hash strings read from the same
            // object.
            nonIabVendors = new NonIabVendors(vendors, updateAt, nonIabVendorsHash);
        }
        JSONObject premiumJson = json.optJSONObject("premiumProperties");
        if (premiumJson != null) {
            ArrayList vendorBlacklist = JsonUtils.optIntList("vendorBlacklist", premiumJson);
            ArrayList vendorWhitelist = JsonUtils.optIntList("vendorWhitelist", premiumJson);
            ArrayList googleWhitelist = JsonUtils.optIntList("googleWhitelist", premiumJson);
            premiumProperties = new PremiumProperties(vendorBlacklist, vendorWhitelist, googleWhitelist);
        }
        // Missing premiumProperties yields empty default lists rather than null.
        if (premiumProperties == null) {
            premiumProperties = new PremiumProperties();
        }
        JSONObject consentOrPayJson = json.optJSONObject("consentOrPay");
        ConsentOrPay consentOrPay;
        if (consentOrPayJson == null) {
            consentOrPay = new ConsentOrPay();
        } else {
            JSONObject buttonSettings = consentOrPayJson.optJSONObject("actionButtonSettings");
            ArrayList countries = JsonUtils.optStringList("countries", consentOrPayJson);
            // Both action flags are false when actionButtonSettings is absent.
            boolean action1Enabled = buttonSettings == null ? false : buttonSettings.optBoolean("action1Enabled", false);
            boolean action2Enabled;
            if (buttonSettings == null) {
                action2Enabled = false;
            } else {
                action2Enabled = buttonSettings.optBoolean("action2Enabled", false);
            }
            ActionButtons actionButtons = new ActionButtons(action1Enabled, action2Enabled);
            consentOrPay = new ConsentOrPay(countries, actionButtons);
        }
        // Unlike the other sections this one is required: getJSONObject throws JSONException when
        // translationUrls is missing.
        JSONObject translationJson = json.getJSONObject("translationUrls");
        String all = translationJson.optString("all");
        String theme = translationJson.optString("theme");
        String common = translationJson.optString("common");
        // The three URLs are passed as common, theme, all, which differs from the read order.
        TranslationUrls translationUrls = new TranslationUrls(common, theme, all);
        return new ClientSettings(optString, optBoolean, optString2, optInt, optIntList, optInt2, optIntList2, optIntList3, optIntList4, optIntList5, optIntList6, optIntList7, optIntList8, optIntList9, optIntList10, optIntList11, optIntList12, optIntList13, uiLabels, nonIabVendors, premiumProperties, consentOrPay, translationUrls);
    }

    /**
     * Reads the multi-state privacy settings; both flags default to false, and a null input yields
     * a default MspaConfig instead of null.
     */
    public static MspaConfig parseMspaConfig(JSONObject json) {
        MspaConfig mspaConfig = null;
        if (json != null) {
            mspaConfig = new MspaConfig(json.optString("mspaJurisdiction"), json.optBoolean("isCoveredTransaction", false), json.optString("mspaSignalMode"), json.optBoolean("mspaAutoPopUp", false), JsonUtils.optIntList("mspaOptOutPurposeIds", json), JsonUtils.optIntList("mspaSensitiveDataPurposeIds", json));
        }
        return mspaConfig == null ? new MspaConfig() : mspaConfig;
    }

    /**
     * Runs the task on the background executor only when the enabled setting and the
     * backgroundDispatch flag are both true; otherwise it starts a Worker directly with the
     * request's id. ConfigFlags.initialize comes first so the flag read has its data.
     */
    public static void dispatchTask(Context context, RequestCallback requestCallback, TaskParams taskParams) {
        ConfigFlags.initialize(context);
        if ((Boolean) SettingsHolder.enabled.get()) {
            ConfigFlag flag = ConfigFlags.backgroundDispatch;
            if ((Boolean) FlagRegistry.INSTANCE.reader.read(flag)) {
                ExecutorHolder.background.execute(new DispatchRunnable(context, requestCallback, taskParams));
                return;
            }
        }
        new Worker(0, context, requestCallback.id).start(taskParams);
    }

    /**
     * Reads the applicable flag and each purpose's id and default consent value;
     * GBCConsentValue.valueOf must match defaultValue exactly, and a non-object entry makes
     * getJSONObject throw.
     */
    public static PurposesConfig parsePurposes(JSONObject json) throws JSONException {
        if (json == null) {
            return new PurposesConfig();
        }
        boolean optBoolean = json.optBoolean("applicable", false);
        JSONArray optJSONArray = json.optJSONArray("applicablePurposes");
        ArrayList arrayList = new ArrayList();
        if (optJSONArray != null) {
            int iLength = optJSONArray.length();
            for (int i = 0; i < iLength; i++) {
                JSONObject jSONObject = optJSONArray.getJSONObject(i);
                int i3 = jSONObject.optInt("id");
                String string = jSONObject.optString("defaultValue");
                GBCConsentValue consentValue = GBCConsentValue.valueOf(string);
                arrayList.add(new PurposeRef(i3, consentValue));
            }
        }
        return new PurposesConfig(arrayList, optBoolean);
    }

    /**
     * A null input gives all four flags as false, the same as when each key is missing.
     */
    public static CustomizationFlags parseCustomizationFlags(JSONObject json) {
        if (json == null) {
            Boolean booleanValueOf = Boolean.FALSE;
            return new CustomizationFlags(booleanValueOf, booleanValueOf, booleanValueOf, booleanValueOf);
        }
        return new CustomizationFlags(json.optBoolean("visitEvents", false), json.optBoolean("advancedCustomizations", false), json.optBoolean("consentOrPay", false), json.optBoolean("themeCustomizations", false));
    }

    /**
     * Compares the live schema of seven tables against expected TableInfo values and returns a
     * failure naming the first table that differs, with both expected and found forms; only if all
     * seven match does it return success. The expected values mirror createWorkTables and must
     * change with it.
     */
    public static ValidationResult verifyWorkSchema(SqlDatabase sqlDatabase) {
        HashMap map = new HashMap(2);
        // The first ColumnInfo argument matches the column's place in the PRIMARY KEY of
        // createWorkTables (0 if not part of it), and the last boolean matches NOT NULL.
        map.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
        map.put("prerequisite_id", new ColumnInfo(2, 1, "prerequisite_id", "TEXT", null, true));
        HashSet hashSet = new HashSet(2);
        hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet hashSet2 = new HashSet(2);
        hashSet2.add(new IndexInfo("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
        hashSet2.add(new IndexInfo("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
        TableInfo tableInfo = new TableInfo("Dependency", map, hashSet, hashSet2);
        // Each table is checked in turn, and the method returns at the first mismatch, so later
        // tables are not read.
        TableInfo tableInfoA = TableInfo.read(sqlDatabase, "Dependency");
        if (!tableInfo.equals(tableInfoA)) {
            return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
        }
        HashMap map2 = new HashMap(25);
        map2.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        map2.put("state", new ColumnInfo(0, 1, "state", "INTEGER", null, true));
        map2.put("worker_class_name", new ColumnInfo(0, 1, "worker_class_name", "TEXT", null, true));
        map2.put("input_merger_class_name", new ColumnInfo(0, 1, "input_merger_class_name", "TEXT", null, false));
        map2.put("input", new ColumnInfo(0, 1, "input", "BLOB", null, true));
        map2.put("output", new ColumnInfo(0, 1, "output", "BLOB", null, true));
        map2.put("initial_delay", new ColumnInfo(0, 1, "initial_delay", "INTEGER", null, true));
        map2.put("interval_duration", new ColumnInfo(0, 1, "interval_duration", "INTEGER", null, true));
        map2.put("flex_duration", new ColumnInfo(0, 1, "flex_duration", "INTEGER", null, true));
        map2.put("run_attempt_count", new ColumnInfo(0, 1, "run_attempt_count", "INTEGER", null, true));
        map2.put("backoff_policy", new ColumnInfo(0, 1, "backoff_policy", "INTEGER", null, true));
        map2.put("backoff_delay_duration", new ColumnInfo(0, 1, "backoff_delay_duration", "INTEGER", null, true));
        map2.put("period_start_time", new ColumnInfo(0, 1, "period_start_time", "INTEGER", null, true));
        map2.put("minimum_retention_duration", new ColumnInfo(0, 1, "minimum_retention_duration", "INTEGER", null, true));
        map2.put("schedule_requested_at", new ColumnInfo(0, 1, "schedule_requested_at", "INTEGER", null, true));
        map2.put("run_in_foreground", new ColumnInfo(0, 1, "run_in_foreground", "INTEGER", null, true));
        map2.put("out_of_quota_policy", new ColumnInfo(0, 1, "out_of_quota_policy", "INTEGER", null, true));
        map2.put("required_network_type", new ColumnInfo(0, 1, "required_network_type", "INTEGER", null, false));
        map2.put("requires_charging", new ColumnInfo(0, 1, "requires_charging", "INTEGER", null, true));
        map2.put("requires_device_idle", new ColumnInfo(0, 1, "requires_device_idle", "INTEGER", null, true));
        map2.put("requires_battery_not_low", new ColumnInfo(0, 1, "requires_battery_not_low", "INTEGER", null, true));
        map2.put("requires_storage_not_low", new ColumnInfo(0, 1, "requires_storage_not_low", "INTEGER", null, true));
        map2.put("trigger_content_update_delay", new ColumnInfo(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
        map2.put("trigger_max_content_delay", new ColumnInfo(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
        map2.put("content_uri_triggers", new ColumnInfo(0, 1, "content_uri_triggers", "BLOB", null, false));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(2);
        hashSet4.add(new IndexInfo("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
        hashSet4.add(new IndexInfo("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
        TableInfo tableInfo2 = new TableInfo("WorkSpec", map2, hashSet3, hashSet4);
        TableInfo tableInfoA2 = TableInfo.read(sqlDatabase, "WorkSpec");
        if (!tableInfo2.equals(tableInfoA2)) {
            return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoA2);
        }
        HashMap map3 = new HashMap(2);
        map3.put("tag", new ColumnInfo(1, 1, "tag", "TEXT", null, true));
        map3.put("work_spec_id", new ColumnInfo(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet hashSet5 = new HashSet(1);
        hashSet5.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new IndexInfo("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
        TableInfo tableInfo3 = new TableInfo("WorkTag", map3, hashSet5, hashSet6);
        TableInfo tableInfoA3 = TableInfo.read(sqlDatabase, "WorkTag");
        if (!tableInfo3.equals(tableInfoA3)) {
            return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoA3);
        }
        HashMap map4 = new HashMap(2);
        map4.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
        map4.put("system_id", new ColumnInfo(0, 1, "system_id", "INTEGER", null, true));
        HashSet hashSet7 = new HashSet(1);
        hashSet7.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        TableInfo tableInfo4 = new TableInfo("SystemIdInfo", map4, hashSet7, new HashSet(0));
        TableInfo tableInfoA4 = TableInfo.read(sqlDatabase, "SystemIdInfo");
        if (!tableInfo4.equals(tableInfoA4)) {
            return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoA4);
        }
        HashMap map5 = new HashMap(2);
        map5.put("name", new ColumnInfo(1, 1, "name", "TEXT", null, true));
        map5.put("work_spec_id", new ColumnInfo(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new IndexInfo("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
        TableInfo tableInfo5 = new TableInfo("WorkName", map5, hashSet8, hashSet9);
        TableInfo tableInfoA5 = TableInfo.read(sqlDatabase, "WorkName");
        if (!tableInfo5.equals(tableInfoA5)) {
            return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoA5);
        }
        HashMap map6 = new HashMap(2);
        map6.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
        map6.put("progress", new ColumnInfo(0, 1, "progress", "BLOB", null, true));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        TableInfo tableInfo6 = new TableInfo("WorkProgress", map6, hashSet10, new HashSet(0));
        TableInfo tableInfoA6 = TableInfo.read(sqlDatabase, "WorkProgress");
        if (!tableInfo6.equals(tableInfoA6)) {
            return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoA6);
        }
        HashMap map7 = new HashMap(2);
        map7.put("key", new ColumnInfo(1, 1, "key", "TEXT", null, true));
        map7.put("long_value", new ColumnInfo(0, 1, "long_value", "INTEGER", null, false));
        TableInfo tableInfo7 = new TableInfo("Preference", map7, new HashSet(0), new HashSet(0));
        TableInfo tableInfoA7 = TableInfo.read(sqlDatabase, "Preference");
        // Success carries a null message.
        return !tableInfo7.equals(tableInfoA7) ? new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoA7) : new ValidationResult(true, null);
    }

    /**
     * Schedules a prefetch of item i using the layout info and constraints of value's TaskRunner,
     * and returns the scheduled handle, or EmptyPrefetch when no prefetch context exists.
     */
    public static PrefetchResult prefetchItem(MultiTypeHolder2 multiTypeHolder2, int i) {
        TaskRunner lazyListPrefetchStrategy = (TaskRunner) multiTypeHolder2.value;
        SnapshotState snapshot = Units.current();
        ValueProvider valueProviderE;
        if (snapshot != null) {
            valueProviderE = snapshot.readObserver();
        } else {
            valueProviderE = null;
        }
        // The layout info is read inside the current snapshot with its read observer; the finally
        // block restores the previous snapshot even if the read throws.
        SnapshotState previous = Units.enter(snapshot);
        DeviceInfo deviceInfo;
        try {
            deviceInfo = (DeviceInfo) lazyListPrefetchStrategy.layoutInfo.getValue();
        } finally {
            Units.exit(snapshot, previous, valueProviderE);
        }
        StateHolder nodePrefetchHandle = lazyListPrefetchStrategy.prefetchState;
        long constraints = deviceInfo.childConstraints;
        boolean highPriority = lazyListPrefetchStrategy.highPriority;
        RequestPayload payload = new RequestPayload(i, deviceInfo);
        PrefetchContext context = nodePrefetchHandle.context;
        // Without a context nothing can be scheduled, so the shared empty result is returned.
        if (context != null) {
            NodeState nodeState = nodePrefetchHandle.nodeState;
            PrefetchExecutor executor = (PrefetchExecutor) context.executor;
            boolean isAndroidExecutor = executor instanceof AndroidPrefetchExecutor;
            PrefetchHandle handle = new PrefetchHandle(context, i, nodeState, payload);
            handle.constraints = new PrefetchConstraints(constraints);
            // On the Android executor the request is queued with priority 1 when highPriority is
            // set and 0 otherwise.
            if (isAndroidExecutor) {
                if (highPriority) {
                    AndroidPrefetchExecutor androidExecutor = (AndroidPrefetchExecutor) executor;
                    androidExecutor.requests.add(new PrefetchRequest(1, handle));
                    // The scheduled flag makes the executor post itself to the view only once,
                    // however many requests are queued before it runs.
                    if (!androidExecutor.scheduled) {
                        androidExecutor.scheduled = true;
                        androidExecutor.view.post(androidExecutor);
                    }
                } else {
                    AndroidPrefetchExecutor androidExecutor = (AndroidPrefetchExecutor) executor;
                    androidExecutor.requests.add(new PrefetchRequest(0, handle));
                    if (!androidExecutor.scheduled) {
                        androidExecutor.scheduled = true;
                        androidExecutor.view.post(androidExecutor);
                    }
                }
            } else {
                // Any other executor type takes the handle through its own schedule method.
                executor.schedule(handle);
            }
            Tracing.counter("compose:lazy:schedule_prefetch:index", i);
            return handle;
        }
        return EmptyPrefetch.INSTANCE;
    }

    /**
     * Creates every work table and index with IF NOT EXISTS, so running it again leaves existing
     * tables alone, then writes the single master row. The columns here must stay in step with
     * verifyWorkSchema.
     */
    public static void createWorkTables(SqlDatabase sqlDatabase) {
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlDatabase.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        sqlDatabase.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        sqlDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        sqlDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        sqlDatabase.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, overwritten on each
        // call.
        sqlDatabase.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Returns null for a null input; the font set is null when fonts is missing, and each font
     * inside it is null when its key is missing.
     */
    public static ThemeConfig parseThemeConfig(JSONObject json) {
        if (json == null) {
            return null;
        }
        String strOptString = json.optString("themeMode");
        ChoiceColor choiceColor = parseChoiceColors(json.optJSONObject("lightModeColors"));
        ChoiceColor choiceColor2 = parseChoiceColors(json.optJSONObject("darkModeColors"));
        JSONObject optJSONObject = json.optJSONObject("fonts");
        FontSet fontSet = optJSONObject == null ? null : new FontSet(parseFont(optJSONObject.optJSONObject("title")), parseFont(optJSONObject.optJSONObject("subtitle")), parseFont(optJSONObject.optJSONObject("body")), parseFont(optJSONObject.optJSONObject("button")));
        return new ThemeConfig(strOptString, choiceColor, choiceColor2, fontSet);
    }

    /**
     * Builds a ChoiceColor whose fields are null where a color is blank or does not parse; any
     * exception while setting them is logged, and the whole result becomes null.
     */
    public static ChoiceColor parseChoiceColors(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            ChoiceColor choiceColor = new ChoiceColor();
            choiceColor.setDividerColor(parseColorOrNull(json.optString("dividerColor")));
            choiceColor.setTabBackgroundColor(parseColorOrNull(json.optString("tabBackgroundColor")));
            choiceColor.setSearchBarBackgroundColor(parseColorOrNull(json.optString("searchBarBackgroundColor")));
            choiceColor.setSearchBarForegroundColor(parseColorOrNull(json.optString("searchBarForegroundColor")));
            choiceColor.setToggleActiveColor(parseColorOrNull(json.optString("toggleActiveColor")));
            choiceColor.setToggleInactiveColor(parseColorOrNull(json.optString("toggleInactiveColor")));
            choiceColor.setGlobalBackgroundColor(parseColorOrNull(json.optString("globalBackgroundColor")));
            choiceColor.setTitleTextColor(parseColorOrNull(json.optString("titleTextColor")));
            choiceColor.setBodyTextColor(parseColorOrNull(json.optString("bodyTextColor")));
            choiceColor.setTabTextColor(parseColorOrNull(json.optString("tabTextColor")));
            choiceColor.setMenuTextColor(parseColorOrNull(json.optString("menuTextColor")));
            choiceColor.setLinkTextColor(parseColorOrNull(json.optString("linkTextColor")));
            choiceColor.setButtonTextColor(parseColorOrNull(json.optString("buttonTextColor")));
            choiceColor.setButtonDisabledTextColor(parseColorOrNull(json.optString("buttonDisabledTextColor")));
            choiceColor.setButtonBackgroundColor(parseColorOrNull(json.optString("buttonBackgroundColor")));
            choiceColor.setButtonDisabledBackgroundColor(parseColorOrNull(json.optString("buttonDisabledBackgroundColor")));
            return choiceColor;
        } catch (Exception e) {
            Logger.log("Choice", Strings.concat(e.getMessage(), "Error parsing ChoiceColor: "), null, 4);
            return null;
        }
    }

    // Blank strings and unparseable colors yield null
    private static Integer parseColorOrNull(String s) {
        if (TextChecks.isBlank(s)) {
            s = null;
        }
        if (s == null) {
            return null;
        }
        try {
            return Color.parseColor(s);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Missing strings become empty, and optInt gives a font size of 0 when the key is absent.
     */
    public static FontConfig parseFont(JSONObject json) {
        if (json == null) {
            return null;
        }
        String optString = json.optString("fontUrl", "");
        String optString2 = json.optString("fontName", "");
        return new FontConfig(optString, optString2, json.optInt("fontSize"));
    }

    /**
     * Walks tag-length-value descriptors and builds one caption Format per service listed in
     * descriptor 134; if no such descriptor is present, value's list is returned unchanged.
     */
    public List parseCaptionChannels(MessageData messageData) {
        List list = (List) value;
        ByteReader reader = new ByteReader(messageData.bytes);
        while (reader.bytesLeft() > 0) {
            int descriptorTag = reader.readUnsignedByte();
            int descriptorLength = reader.readUnsignedByte();
            // The end of each descriptor is fixed up front so the reader can jump there whatever
            // the body parsing consumed.
            int nextPosition = reader.position + descriptorLength;
            // Each 134 descriptor replaces the list, so when several are present the last one
            // wins.
            if (descriptorTag == 134) {
                ArrayList arrayList = new ArrayList();
                list = arrayList;
                // Only the low five bits hold the count, so at most 31 services are read.
                int serviceCount = reader.readUnsignedByte() & 0x1f;
                for (int i = 0; i < serviceCount; i++) {
                    String language = reader.readString(3, TextEncodings.DEFAULT);
                    int serviceFlags = reader.readUnsignedByte();
                    int isDigital;
                    // The top flag bit selects a digital service: 0x85 gives cea-708 on channel 5
                    // (low six bits), while a clear bit gives cea-608 on channel 1.
                    if ((serviceFlags & 0x80) != 0) {
                        isDigital = 1;
                    } else {
                        isDigital = 0;
                    }
                    int channel;
                    String str;
                    if (isDigital != 0) {
                        channel = serviceFlags & 0x3f;
                        str = "application/cea-708";
                    } else {
                        str = "application/cea-608";
                        channel = 1;
                    }
                    // Each service takes 6 bytes: 3 for language, the flag byte, this byte and one
                    // skipped byte.
                    byte flagsByte = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    // Only digital services carry initialization data, a single byte that is 1
                    // when bit 0x40 of this byte is set and 0 otherwise.
                    List list2 = isDigital != 0 ? Collections.singletonList((flagsByte & 0x40) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = MimeTypeUtils.normalize(str);
                    formatBuilder.language = language;
                    formatBuilder.accessibilityChannel = channel;
                    formatBuilder.initializationData = list2;
                    arrayList.add(new Format(formatBuilder));
                }
            }
            // Jumping to nextPosition skips descriptors with other tags and any bytes left in a
            // 134 descriptor.
            reader.setPosition(nextPosition);
        }
        return list;
    }

    /**
     * Wraps the value supplied by the wrapped supplier, so each call reads it afresh.
     */
    @Override
    public Object get() {
        SuppliedValue suppliedValue = (SuppliedValue) ((ValueSupplier) value).get();
        return new ValueWrapper(suppliedValue);
    }

    /**
     * This and the other empty scroll callbacks ignore their events; only the scroll factor, fling
     * and stop methods act.
     */
    @Override
    public void onScrollProgress(int x, float y) {
    }

    public void onEvent(ScrollEvent e) { }

    @Override
    public void onScrollStopped(int i) {
    }

    @Override
    public float getScrollFactor() {
        // The factor is negated from the NestedScrollView's vertical factor.
        return -((NestedScrollView) value).getVerticalScrollFactorCompat();
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    public void noopDispatch(ScrollEvent e) {
    }

    /**
     * A zero velocity returns false and leaves any running fling alone; otherwise the current
     * fling is stopped first, and the velocity is truncated to int.
     */
    @Override
    public boolean fling(float f) {
        if (f == 0.0f) {
            return false;
        }
        stopFling();
        ((NestedScrollView) value).fling((int) f);
        return true;
    }

    @Override
    public void deliver(Payload payload) {
        TypedPayload typedPayload = (TypedPayload) payload;
        ((SubscriptionTarget) value).deliver(typedPayload);
    }

    /**
     * Moves value's layer transform by the given offsets.
     */
    public void translateBy(float f, float f2) {
        ((Layer) value).getTransform().translate(f, f2);
    }

    /**
     * The centroid packs two float bit patterns, x in the high 32 bits and y in the low 32;
     * translating to the pivot, rotating and translating back makes the rotation turn about that
     * point, not the origin.
     */
    public void rotateAroundPivot(float degrees, long centroid) {
        Transform transform = ((Layer) value).getTransform();
        int i = (int) (centroid >> 32);
        float pivotX = Float.intBitsToFloat(i);
        int i1 = (int) (centroid & 4294967295L);
        transform.translate(pivotX, Float.intBitsToFloat(i1));
        transform.rotate(degrees);
        transform.translate(-Float.intBitsToFloat(i), -Float.intBitsToFloat(i1));
    }

    /**
     * Does nothing when value is null; otherwise the soft keyboard is hidden using the view's
     * window token.
     */
    public void hideKeyboard() {
        View view = (View) value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A FixedOffsetSource is returned as is; any other source is wrapped with the negated current
     * offset from value.
     */
    public OffsetSource wrapWithNegatedOffset(OffsetSource e) {
        if (e instanceof FixedOffsetSource) {
            return e;
        }
        return new NegatedOffset(-((Offset) this.value).offset(), e);
    }

    @Override
    public void setListener(Observer f) {
        ((ListenerHolder) value).setListener(f);
    }

    @Override
    public void stopFling() {
        ((NestedScrollView) value).mScroller.abortAnimation();
    }

    /**
     * Clamps each packed velocity component with value's per-axis trackers and returns the two
     * clamped values packed back together.
     */
    public long clampVelocity(long j) {
        ScrollState motionTracker = (ScrollState) this.value;
        // Both components must be strictly positive; the negated comparisons also send NaN to the
        // failure path.
        if (!(VelocityUtils.getX(j) > 0.0f) || !(VelocityUtils.getY(j) > 0.0f)) {
            Velocities.fail("maximumVelocity should be a positive value. You specified=" + VelocityUtils.format(j));
        }
        return VelocityUtils2.pack(((VelocityAxis) motionTracker.xTracker).clamp(VelocityUtils.getX(j)), ((VelocityAxis) motionTracker.yTracker).clamp(VelocityUtils.getY(j)));
    }

    /**
     * Scales about the pivot in the same way rotateAroundPivot rotates, with the pivot packed as x
     * high and y low.
     */
    public void scaleAroundPivot(float scaleX, float scaleY, long centroid) {
        Transform transform = ((Layer) value).getTransform();
        int i = (int) (centroid >> 32);
        float pivotX = Float.intBitsToFloat(i);
        int i1 = (int) (centroid & 4294967295L);
        transform.translate(pivotX, Float.intBitsToFloat(i1));
        transform.scale(scaleX, scaleY);
        transform.translate(-Float.intBitsToFloat(i), -Float.intBitsToFloat(i1));
    }

    public TargetHandle getTarget() { return (TargetHandle) value; }

    /**
     * The detach callback and the animation clearing run only when a child exists at i, and both
     * happen before removeViewAt takes it out.
     */
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) value;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Pairs each pointer change with that pointer's previous state kept in value's LongMap,
     * returns the merged entries keyed by id, and updates the map so the next call sees this
     * call's state.
     */
    public MergedState mergeStates(StateSnapshot stateSnapshot, Density density) {
        LongMap previousStates = (LongMap) value;
        ArrayList arrayList = (ArrayList) stateSnapshot.changes;
        LongMap mergedEntries = new LongMap(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            StateEntry stateEntry = (StateEntry) arrayList.get(i);
            long j = stateEntry.id;
            TimedFlag snapshotFlag = (TimedFlag) previousStates.get(j);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer with no stored state uses its current uptime and position as previous,
            // with previousDown false.
            if (snapshotFlag == null) {
                previousUptime = stateEntry.uptime;
                previousPosition = stateEntry.position;
                previousDown = false;
            } else {
                previousUptime = snapshotFlag.uptime;
                previousDown = snapshotFlag.down;
                // Stored positions are screen positions, so they are converted to local
                // coordinates through density.
                previousPosition = density.toLocal(snapshotFlag.position);
            }
            long id = stateEntry.id;
            mergedEntries.put(new MergedEntry(id, stateEntry.uptime, stateEntry.position, stateEntry.down, stateEntry.pressure, previousUptime, previousPosition, previousDown, stateEntry.type, stateEntry.historical, stateEntry.scrollDelta, stateEntry.originalPosition, stateEntry.hoverActive, stateEntry.classification), id);
            // Only pointers still down are remembered; a released pointer is removed, so its next
            // press starts with no previous state.
            boolean z = stateEntry.down;
            if (z) {
                previousStates.put(new TimedFlag(stateEntry.uptime, stateEntry.screenPosition, z), j);
            } else {
                previousStates.remove(j);
            }
        }
        return new MergedState(mergedEntries, stateSnapshot);
    }

    /**
     * Finds a view to refocus and posts a FocusRunnable to it, but only when that view has window
     * focus; a null value does nothing.
     */
    public void requestFocusIfNeeded() {
        View view = (View) value;
        if (view != null) {
            View viewFindFocus;
            // Text editors and views in edit mode request focus themselves; any other view defers
            // to whatever already has focus in its root.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                viewFindFocus = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                viewFindFocus = view;
            }
            // With nothing focused, the root's content view is used.
            if (viewFindFocus == null) {
                viewFindFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (viewFindFocus != null && viewFindFocus.hasWindowFocus()) {
                viewFindFocus.post(new FocusRunnable(0, viewFindFocus));
            }
        }
    }

    /**
     * Shrinks value's layer size by the paddings and moves its transform to the top-left padding:
     * a 100x50 layer with padding 10, 5, 10, 5 becomes 80x40 and is shifted by (10, 5).
     */
    public void resizeBounds(float paddingStart, float paddingTop, float paddingEnd, float paddingBottom) {
        Layer layer = (Layer) value;
        Transform transformR = layer.getTransform();
        // The size is packed with width in the high 32 bits and height in the low 32, and the
        // result is packed the same way.
        float width = Float.intBitsToFloat((int) (layer.getSize() >> 32)) - (paddingEnd + paddingStart);
        float height = Float.intBitsToFloat((int) (layer.getSize() & 4294967295L)) - (paddingBottom + paddingTop);
        long widthBits = Float.floatToRawIntBits(width);
        long jV = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
        // Paddings larger than the size give a negative side, which is reported through
        // Preconditions.fail; NaN also fails.
        if (!(Float.intBitsToFloat((int) (jV >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (jV & 4294967295L)) >= 0.0f)) {
            Preconditions.fail("Width and height must be greater than or equal to zero");
        }
        layer.setSize(jV);
        transformR.translate(paddingStart, paddingTop);
    }

    /**
     * Overwrites any value already stored for this key in the kind 29 map.
     */
    public void setConsentValue(final TypeKey typeKey, final ConsentValue consentValue) {
        ((EnumMap) this.value).put(typeKey, consentValue);
    }

    /**
     * Returns the same constant UUID on every call, whatever the payload.
     */
    public UUID getUuid() { return UuidConstants.DEFAULT; }

    /**
     * Copies the entries into a new EnumMap, so later changes to the caller's map do not reach
     * this holder.
     */
    public MultiTypeHolder2(EnumMap values) {
        kind = 29;
        EnumMap enumMap = new EnumMap(TypeKey.class);
        value = enumMap;
        enumMap.putAll(values);
    }

    /**
     * Decodes the Base64 text with default flags into a Parcel; the Parcel-reading methods then
     * consume it from the start.
     */
    public MultiTypeHolder2(String encoded) {
        kind = 7;
        Parcel parcel = Parcel.obtain();
        value = parcel;
        byte[] bytes = Base64.decode(encoded, 0);
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the data position at the end, so it is reset to 0 before any read.
        parcel.setDataPosition(0);
    }

    /**
     * Maps numeric codes to consent values: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
     * INITIALIZATION, and anything else to UNSET.
     */
    public void setConsentFromCode(TypeKey typeKey, int i) {
        ConsentValue consentValue;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    consentValue = ConsentValue.MANIFEST;
                } else if (i != 0) {
                    consentValue = i != 30 ? ConsentValue.UNSET : ConsentValue.INITIALIZATION;
                } else {
                    consentValue = ConsentValue.API;
                }
            } else {
                consentValue = ConsentValue.API;
            }
        } else {
            consentValue = ConsentValue.TCF;
        }
        ((EnumMap) this.value).put(typeKey, consentValue);
    }

    /**
     * Returns 1 whatever the kind.
     */
    public int getTypeCode() {
        return 1;
    }

    /**
     * Reads a long from the Parcel and adjusts only its low six bits.
     */
    public long readVarLong() {
        int flags = BitUtils.flags;
        long j = ((Parcel) value).readLong();
        long j2 = 0x3fL & j;
        // Low-bit values below 16 are returned unchanged; from 16 up, those bits are replaced by
        // their value plus one, so a low value of 20 becomes 21 while the upper bits stay as read.
        if (j2 < 16L) {
            return j;
        }
        return j & ~0x3fL | j2 + 1L;
    }

    /**
     * Reads one type byte: 1 and 2 select the types 1 shl 32 and 2 shl 32, and any other byte
     * selects 0.
     */
    public long readTextUnit() {
        Parcel parcel = (Parcel) this.value;
        byte b = parcel.readByte();
        long type;
        if (b == 1) {
            type = 4294967296L;
        } else if (b == 2) {
            type = 8589934592L;
        } else {
            type = 0L;
        }
        // The unspecified type returns the unspecified value without reading a float, so the
        // Parcel stays aligned only if the writer also skipped it.
        if (TextUnitTypes.equal(type, 0L)) {
            return TextUnitValues.unspecified;
        }
        return TextUnitFactory.create(parcel.readFloat(), type);
    }

    /**
     * Always returns null.
     */
    public QueryResult getEmptyResult() { return null; }

    /**
     * Marks the client disconnected, posts a BillingRunnable to the main handler, and starts a
     * reconnect.
     */
    @Override
    public void onBillingServiceDisconnected() {
        BillingClientHolder billingClient = (BillingClientHolder) value;
        billingClient.connected = false;
        BillingClientHolder.mainHandler().post(new BillingRunnable(billingClient, 6));
        billingClient.log("Billing service: Trying to reconnect...");
        billingClient.reconnect();
    }

    /**
     * Handles the setup result: code 0 marks the client connected and queries product details for
     * each non-empty product group; code 3 and every other code log and reconnect.
     */
    @Override
    public void onBillingSetupFinished(BillingResult iapResult) {
        BillingClientHolder billingClient = (BillingClientHolder) value;
        ArrayList productSubId = billingClient.subscriptionIds;
        // connected is cleared first, so any result other than 0 leaves the client marked
        // disconnected.
        billingClient.connected = false;
        switch (iapResult.responseCode) {
            case 0: {
                billingClient.connected = true;
                billingClient.log("Billing service: connected");

                ArrayList inAppProducts = billingClient.inAppIds;
                // Consumable and in-app ids share one "inapp" group, and subscriptions form a
                // separate "subs" group; an empty list adds no group.
                ArrayList productIds = Lists.plus(billingClient.consumableIds, inAppProducts);
                ArrayList productGroups = new ArrayList();
                if (!(productIds.isEmpty())) {
                    productGroups.add(new ProductGroup("inapp", productIds));
                }
                if (!(productSubId.isEmpty())) {
                    productGroups.add(new ProductGroup("subs", productSubId));
                }
                // One counter, set to the number of groups, is shared by every group's callback.
                final AtomicInteger workCount = new AtomicInteger(productGroups.size());
                for (ProductGroup productGroup : (ArrayList<ProductGroup>) productGroups) {
                    String productType = (String) productGroup.first;
                    List items = (List) productGroup.second;

                    BillingCallback queryCallback = new BillingCallback(9, workCount, billingClient);
                    Iterable iterable = (Iterable) items;
                    ArrayList productList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
                    for (String str : (Iterable<String>) iterable) {
                        ProductBuilder productBuilder = new ProductBuilder();
                        productBuilder.productId = str;
                        productBuilder.productType = productType;
                        productList.add(productBuilder.build());
                    }
                    QueryParams queryParams = new QueryParams(14, false);
                    queryParams.setProductList(productList);
                    // A null product list raises a failure, and break skips any groups still left.
                    if (queryParams.productList == null) {
                        Failures.raise("Product list must be set to a non empty list.");
                        break;
                    }
                    TaskRequest taskRequest = new TaskRequest(queryParams);
                    billingClient.client.queryProductDetails(taskRequest, new BillingQueryCallback(billingClient, productType, queryCallback));
                }
                return;
            }
            case 3: {
                billingClient.log("Billing service: unavailable");
                billingClient.reconnect();
                return;
            }
            default: {
                billingClient.log("Billing service: error");
                billingClient.reconnect();
                return;
            }
        }
    }

    /**
     * Runs once the settings task completes: with null settings it logs and returns a completed
     * task; otherwise it prepares the report controller, sends reports with its current config,
     * and resolves unsentReports.
     */
    @Override
    public Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        CrashHolder crashHolder = (CrashHolder) this.value;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }

        ReportController reportController = (ReportController) crashHolder.controller;
        ReportLogger reportLogger = ReportController.LOGGER;
        // prepare runs before send, and the unsent-reports result is set only after send has been
        // called.
        reportController.prepare();
        reportController.reportManager.send(null, (Config) reportController.settingsHolder.current);
        reportController.unsentReports.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * Kind 29 renders "1" followed by one consent code per TypeKey in declaration order; other
     * kinds use Object's default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 29: {
                StringBuilder sb = new StringBuilder("1");
                for (TypeKey typeKey : TypeKey.values()) {
                    ConsentValue consentValue = (ConsentValue) ((EnumMap) this.value).get(typeKey);
                    // A key with no stored value is written as UNSET, so the string always has one
                    // code per key: with three keys it is "1" plus three codes.
                    if (consentValue == null) {
                        consentValue = ConsentValue.UNSET;
                    }
                    sb.append(consentValue.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
