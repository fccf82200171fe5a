/*
 * Records path commands into a verb byte array and a parallel float array so they can be played
 * back later on any pi5 through replayTo. Each command appends one verb and then its coordinates:
 * move and line add 2, quad adds 4, cubic 6, arc 5 and close none. Both arrays grow by doubling,
 * and the two counters mark how much of each is in use. Replay walks the verbs in order and
 * consumes coordinates in the order they were written, so the two streams must stay in step.
 */
package unnamed;

public final class PathRecorder implements pi5
{
   /**
    * Verb codes: 0 move, 1 line, 2 cubic, 3 quad, 4 to 7 arc with its flags in the low two bits, 8
    * close.
    */
   public byte[] verbs = new byte[32];
   public float[] coords = new float[64];
   /**
    * verbCount and coordCount are the used lengths; slots past them are spare capacity.
    */
   public int verbCount;
   public int coordCount;
   
   @Override
   public final void moveTo(final float x, final float y) {
      this.addVerb((byte)0);
      // Room for both values is made before writing, and the field is read again afterwards
      // because growth may have replaced the array.
      this.ensureCoordCapacity(2);
      float[] coords = this.coords;
      final int coordCount = this.coordCount;
      this.coordCount = coordCount + 1;
      coords[coordCount] = x;
      coords = this.coords;
      final int coordCount2 = this.coordCount;
      this.coordCount = coordCount2 + 1;
      coords[coordCount2] = y;
   }
   
   @Override
   public final void lineTo(final float x, final float y) {
      this.addVerb((byte)1);
      this.ensureCoordCapacity(2);
      float[] coords = this.coords;
      final int coordCount = this.coordCount;
      this.coordCount = coordCount + 1;
      coords[coordCount] = x;
      coords = this.coords;
      final int coordCount2 = this.coordCount;
      this.coordCount = coordCount2 + 1;
      coords[coordCount2] = y;
   }
   
   @Override
   public final void quadTo(final float controlX, final float controlY, final float x, final float y) {
      // Quad is verb 3 while cubic is 2; replayTo's switch uses the same numbering, so the two
      // must change together.
      this.addVerb((byte)3);
      this.ensureCoordCapacity(4);
      float[] coords = this.coords;
      final int coordCount = this.coordCount;
      this.coordCount = coordCount + 1;
      coords[coordCount] = controlX;
      coords = this.coords;
      final int coordCount2 = this.coordCount;
      this.coordCount = coordCount2 + 1;
      coords[coordCount2] = controlY;
      coords = this.coords;
      final int coordCount3 = this.coordCount;
      this.coordCount = coordCount3 + 1;
      coords[coordCount3] = x;
      coords = this.coords;
      final int coordCount4 = this.coordCount;
      this.coordCount = coordCount4 + 1;
      coords[coordCount4] = y;
   }
   
   @Override
   public final void cubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
      this.addVerb((byte)2);
      // Six values in order: first control point, second control point, end point, matching the
      // cubicTo call in replayTo.
      this.ensureCoordCapacity(6);
      float[] coords = this.coords;
      final int coordCount = this.coordCount;
      this.coordCount = coordCount + 1;
      coords[coordCount] = x1;
      coords = this.coords;
      final int coordCount2 = this.coordCount;
      this.coordCount = coordCount2 + 1;
      coords[coordCount2] = y1;
      coords = this.coords;
      final int coordCount3 = this.coordCount;
      this.coordCount = coordCount3 + 1;
      coords[coordCount3] = x2;
      coords = this.coords;
      final int coordCount4 = this.coordCount;
      this.coordCount = coordCount4 + 1;
      coords[coordCount4] = y2;
      coords = this.coords;
      final int coordCount5 = this.coordCount;
      this.coordCount = coordCount5 + 1;
      coords[coordCount5] = x3;
      coords = this.coords;
      final int coordCount6 = this.coordCount;
      this.coordCount = coordCount6 + 1;
      coords[coordCount6] = y3;
   }
   
   @Override
   public final void arcTo(final float radiusX, final float radiusY, final float rotation, final boolean largeArc, final boolean sweep, final float x, final float y) {
      // Verb 4 marks an arc; a large arc adds 2 and sweep adds 1, so largeArc true with sweep
      // false gives 6, and both true give 7.
      this.addVerb((byte)(byte)(0x4 | (largeArc ? 2 : 0) | (sweep ? 1 : 0)));
      // Five values: both radii, the rotation, then the end point; the two flags travel in the
      // verb, not in coords.
      this.ensureCoordCapacity(5);
      float[] coords = this.coords;
      final int coordCount = this.coordCount;
      this.coordCount = coordCount + 1;
      coords[coordCount] = radiusX;
      coords = this.coords;
      final int coordCount2 = this.coordCount;
      this.coordCount = coordCount2 + 1;
      coords[coordCount2] = radiusY;
      coords = this.coords;
      final int coordCount3 = this.coordCount;
      this.coordCount = coordCount3 + 1;
      coords[coordCount3] = rotation;
      coords = this.coords;
      final int coordCount4 = this.coordCount;
      this.coordCount = coordCount4 + 1;
      coords[coordCount4] = x;
      coords = this.coords;
      final int coordCount5 = this.coordCount;
      this.coordCount = coordCount5 + 1;
      coords[coordCount5] = y;
   }
   
   @Override
   public final void close() {
      // Close stores only a verb and consumes no coordinates on replay.
      this.addVerb((byte)8);
   }
   
   public final void addVerb(final byte verb) {
      // When full, the array doubles and the existing verbs are copied over, e.g. from 32 to 64
      // slots on the thirty-third verb.
      if (this.verbCount == this.verbs.length) {
         final byte[] verbs = new byte[this.verbs.length * 2];
         System.arraycopy(this.verbs, 0, verbs, 0, this.verbs.length);
         this.verbs = verbs;
      }
      this.verbs[this.verbCount++] = verb;
   }
   
   public final void ensureCoordCapacity(final int count) {
      // Grows at most once, by doubling; for the counts used here (at most 6) that is enough,
      // since the array starts at 64 and never shrinks.
      if (this.coords.length < this.coordCount + count) {
         final float[] coords = new float[this.coords.length * 2];
         System.arraycopy(this.coords, 0, coords, 0, this.coords.length);
         this.coords = coords;
      }
   }
   
   public final void replayTo(final pi5 target) {
      int i = 0;
      int coord = 0;
      // Java evaluates arguments left to right, so each run of coord++ hands values back in the
      // order the recorder stored them.
      while (i < this.verbCount) {
         switch (this.verbs[i]) {
            case 0: {
               target.moveTo(this.coords[coord++], this.coords[coord++]);
               break;
            }
            case 1: {
               target.lineTo(this.coords[coord++], this.coords[coord++]);
               break;
            }
            case 2: {
               target.cubicTo(this.coords[coord++], this.coords[coord++], this.coords[coord++], this.coords[coord++], this.coords[coord++], this.coords[coord++]);
               break;
            }
            case 3: {
               target.quadTo(this.coords[coord++], this.coords[coord++], this.coords[coord++], this.coords[coord++]);
               break;
            }
            case 8: {
               target.close();
               break;
            }
            // Any code other than 0 to 3 and 8 is read as an arc; arcTo only ever writes 4 to 7.
            default: {
               // arc verbs carry their two flags in the low bits
               final boolean largeArcFlag = (this.verbs[i] & 0x2) != 0x0;
               final boolean sweepFlag = (this.verbs[i] & 0x1) != 0x0;
               target.arcTo(this.coords[coord++], this.coords[coord++], this.coords[coord++], largeArcFlag, sweepFlag, this.coords[coord++], this.coords[coord++]);
               break;
            }
         }
         ++i;
      }
   }
}
