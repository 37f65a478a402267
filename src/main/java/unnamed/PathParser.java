/*
 * Turns SVG-style path data text into a list of segment objects, one per drawing command.
 * parsePath trims surrounding whitespace, then repeatedly finds a command letter, reads the
 * numbers after it into the parser's values array, and turns those numbers into segments in groups
 * sized for that command. The values array is shared state: parsePath writes each command's
 * numbers from index 0 and swaps in a larger array when needed, so the buffer is reused across
 * commands and across calls with the same parser. The kind only affects toString.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class PathParser {
    /**
     * Shared instance of kind 0, created once in the static block with values starting as a fixed
     * nine-value table.
     */
    public static final PathParser INSTANCE;
    /**
     * Scratch buffer for the numbers of the command being parsed; only the first count entries
     * belong to the current command, and later entries may be left over from earlier data.
     */
    public float[] values;
    /**
     * Selects the text toString returns; fixed at construction.
     */
    public final byte kind;

    static {
        PathParser parser = new PathParser((byte) 0);
        parser.values = new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F};
        // The fence orders the store of values before the store of INSTANCE.
        VarHandle.storeStoreFence();
        INSTANCE = parser;
    }

    public PathParser(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the segments in input order. An unknown command letter raises
     * IllegalArgumentException, text with no command letter gives an empty list, and numbers that
     * do not fill a whole group for their command are dropped. Lowercase commands get their own
     * relative segment types, while Z and z both map to the one CloseSegment instance.
     */
    public static ArrayList parsePath(PathParser parser, String pathData) {
        ArrayList nodes = new ArrayList<>();
        int end = pathData.length();
        int start;
        // Skips leading characters that compare at or below 32, the space and control characters;
        // the next loop does the same from the end, so trailing whitespace is never scanned.
        for (start = 0; start < end && ListUtils.compare(pathData.charAt(start), 32) <= 0; start++) {}
        for (; end > start && ListUtils.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        // Number of values read for the current command; it is reset when a new command's numbers
        // are read and left unchanged for Z and z, whose case never reads it.
        int count = 0;
        while (start < end) {
            int next;
            char command;
            // Finds the next command letter; 'e' is skipped because it belongs to exponents.
            while (true) {
                next = start + 1;
                command = pathData.charAt(start);
                int lower = command | 0x20;
                // OR-ing 0x20 folds ASCII uppercase onto lowercase, so one range test covers both:
                // for 'M' (77), lower is 109 and (109 - 122) * (109 - 97) = -156, which is <= 0,
                // so the loop stops there. Digits, commas and other non-letters fail the test and
                // are skipped.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // Reaching the end without a letter leaves command as '\0' and next at end, so the
                // outer loop finishes without adding a segment.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                start = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // Z and z take no numbers, so number parsing is skipped and next already points
                // just past the letter.
                if (lower != 122) {
                    // Skips whitespace between the command letter and its first number.
                    for (; next < end && ListUtils.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    // Arc flags may be written without separators, so they are read one character at a time.
                    int isArc = lower == 97 ? 1 : 0;
                    count = 0;
                    numbers: while (true) {
                        long result;
                        // For an arc, values 3 and 4 are the large-arc and sweep flags; limiting
                        // the parse window to one character lets text like "11" yield two flags.
                        // Example: after "a 5 5 0 " count is 3, so the next value is read from at
                        // most one character.
                        if (isArc != 0 && 3 <= count && count < 5) {
                            result = FloatParser.nextFloat(next, Math.min(next + 1, end), pathData);
                        } else {
                            result = FloatParser.nextFloat(next, end, pathData);
                        }
                        // nextFloat packs its result into one long: the high 32 bits hold the
                        // index to continue from and the low 32 bits hold the float's raw bits. A
                        // NaN value is treated as no number read and is not stored.
                        next = (int) (result >>> 32);
                        float value = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        if (!Float.isNaN(value)) {
                            float[] values = parser.values;
                            // The array is grown as soon as it is full, so the next write always
                            // has a slot. Example: with length 9, the ninth value makes newCount 9
                            // and the buffer becomes a copy of length 18; parser.values is re-read
                            // on each pass, so later writes go to the new array.
                            int newCount = count + 1;
                            values[count] = value;
                            if (newCount >= values.length) {
                                System.arraycopy(values, 0, parser.values = new float[newCount << 1], 0, values.length);
                            }
                            count = newCount;
                        }
                        // Skips spaces and commas between numbers. Parsing goes on only while text
                        // remains and the last read produced a number; a NaN read ends the loop
                        // with next where nextFloat stopped, normally at the following command
                        // letter.
                        while (true) {
                            if (next < end) {
                                if (ListUtils.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ',') {
                                    next++;
                                    continue;
                                }
                                if (!Float.isNaN(value)) {
                                    break;
                                }
                            }
                            break numbers;
                        }
                    }
                }
                // Re-read because parsing may have replaced the array. Each case consumes values
                // in fixed-size groups, and a loop bound of count minus the group size drops an
                // incomplete trailing group, so "L 1 2 3" yields one line to (1, 2).
                float[] values = parser.values;
                // Used only by the move cases, where the first pair is the move and any later
                // pairs start at index 2.
                int offset = 2;
                switch (command) {
                    case 'A':
                        {
                            int last = count - 7;
                            for (int i = 0; i <= last; i += 7) {
                                float radiusX = values[i];
                                float radiusY = values[i + 1];
                                float rotation = values[i + 2];
                                // A flag is true for any value that Float.compare finds different
                                // from 0.0; that includes -0.0, so "-0" reads as true.
                                boolean largeArc = Float.compare(values[i + 3], 0.0F) != 0;
                                boolean sweep = Float.compare(values[i + 4], 0.0F) != 0;
                                float endX = values[i + 5];
                                float endY = values[i + 6];
                                PathNode.ArcTo arc = new PathNode.ArcTo(radiusX, radiusY, rotation, largeArc, sweep, endX, endY);
                                // Orders the field stores before the segment is added to the list.
                                VarHandle.storeStoreFence();
                                nodes.add(arc);
                            }
                            break;
                        }
                    case 'C':
                        {
                            // Six values per segment; 13 values give two curves and the thirteenth
                            // is ignored.
                            int last = count - 6;
                            for (int i = 0; i <= last; i += 6) {
                                float x1 = values[i];
                                float y1 = values[i + 1];
                                float x2 = values[i + 2];
                                float y2 = values[i + 3];
                                float x3 = values[i + 4];
                                float y3 = values[i + 5];
                                nodes.add(new PathNode.CurveTo(x1, y1, x2, y2, x3, y3));
                            }
                            break;
                        }
                    case 'H':
                        {
                            // One value per segment, so every number read becomes its own
                            // horizontal segment.
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                float x = values[i];
                                nodes.add(new PathNode.HorizontalTo(x));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                float x = values[i];
                                float y = values[i + 1];
                                nodes.add(new PathNode.LineTo(x, y));
                            }
                            break;
                        }
                    case 'M':
                        {
                            int last = count - 2;
                            // A move with fewer than two values adds nothing.
                            if (last >= 0) {
                                // The first pair always becomes the move; "M 1 2 3 4 5 6" yields a
                                // move to (1, 2), then lines to (3, 4) and (5, 6).
                                float x = values[0];
                                float y = values[1];
                                nodes.add(new PathNode.MoveTo(x, y));
                                // Further coordinate pairs after a move are implicit line commands.
                                for (; offset <= last; offset += 2) {
                                    float lineX = values[offset];
                                    float lineY = values[offset + 1];
                                    nodes.add(new PathNode.LineTo(lineX, lineY));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            // Four values per segment; the fields are set after construction and
                            // fenced before the segment is listed.
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                float x1 = values[i];
                                float y1 = values[i + 1];
                                float x2 = values[i + 2];
                                float y2 = values[i + 3];
                                PathNode.QuadTo quad = new PathNode.QuadTo(x1, y1, x2, y2);
                                VarHandle.storeStoreFence();
                                nodes.add(quad);
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                float x1 = values[i];
                                float y1 = values[i + 1];
                                float x2 = values[i + 2];
                                float y2 = values[i + 3];
                                nodes.add(new PathNode.ReflectiveCurveTo(x1, y1, x2, y2));
                            }
                            break;
                        }
                    case 'T':
                        {
                            // Two values per segment, set after construction and fenced like the
                            // other field-assigned segments.
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                float x = values[i];
                                float y = values[i + 1];
                                PathNode.ReflectiveQuadTo quad = new PathNode.ReflectiveQuadTo(x, y);
                                VarHandle.storeStoreFence();
                                nodes.add(quad);
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                float y = values[i];
                                nodes.add(new PathNode.VerticalTo(y));
                            }
                            break;
                        }
                    case 'Z':
                    case 'z':
                        {
                            // Both close letters add the same shared CloseSegment instance rather
                            // than a new object.
                            nodes.add(PathNode.Close.INSTANCE);
                            break;
                        }
                    case 'a':
                        {
                            // Same seven-value layout and flag rule as 'A', but the values go
                            // through the relative arc type's constructor.
                            int last = count - 7;
                            for (int i = 0; i <= last; i += 7) {
                                float radiusX = values[i];
                                float radiusY = values[i + 1];
                                float rotation = values[i + 2];
                                boolean largeArc = Float.compare(values[i + 3], 0.0F) != 0;
                                boolean sweep = Float.compare(values[i + 4], 0.0F) != 0;
                                float dx = values[i + 5];
                                float dy = values[i + 6];
                                nodes.add(new PathNode.RelativeArcTo(radiusX, radiusY, rotation, largeArc, sweep, dx, dy));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int i = 0; i <= last; i += 6) {
                                float dx1 = values[i];
                                float dy1 = values[i + 1];
                                float dx2 = values[i + 2];
                                float dy2 = values[i + 3];
                                float dx3 = values[i + 4];
                                float dy3 = values[i + 5];
                                nodes.add(new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                float dx = values[i];
                                nodes.add(new PathNode.RelativeHorizontalTo(dx));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                float dx = values[i];
                                float dy = values[i + 1];
                                nodes.add(new PathNode.RelativeLineTo(dx, dy));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            // Same grouping as 'M' with the relative types; fewer than two values
                            // add nothing.
                            if (last >= 0) {
                                float dx = values[0];
                                float dy = values[1];
                                nodes.add(new PathNode.RelativeMoveTo(dx, dy));
                                // Further coordinate pairs after a move are implicit line commands.
                                for (; offset <= last; offset += 2) {
                                    float lineDx = values[offset];
                                    float lineDy = values[offset + 1];
                                    nodes.add(new PathNode.RelativeLineTo(lineDx, lineDy));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                float dx1 = values[i];
                                float dy1 = values[i + 1];
                                float dx2 = values[i + 2];
                                float dy2 = values[i + 3];
                                PathNode.RelativeQuadTo quad = new PathNode.RelativeQuadTo(dx1, dy1, dx2, dy2);
                                VarHandle.storeStoreFence();
                                nodes.add(quad);
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                float dx1 = values[i];
                                float dy1 = values[i + 1];
                                float dx2 = values[i + 2];
                                float dy2 = values[i + 3];
                                nodes.add(new PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                float dx = values[i];
                                float dy = values[i + 1];
                                PathNode.RelativeReflectiveQuadTo quad = new PathNode.RelativeReflectiveQuadTo(dx, dy);
                                VarHandle.storeStoreFence();
                                nodes.add(quad);
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                float dy = values[i];
                                nodes.add(new PathNode.RelativeVerticalTo(dy));
                            }
                            break;
                        }
                    default:
                        {
                            // Reached for letters the scan accepts but no case handles, such as
                            // 'B' or 'x'; the message names the letter.
                            String message = "Unknown command for: " + command;
                            throw new IllegalArgumentException(message);
                        }
                }
                // Resumes scanning where number parsing stopped.
                start = next;
            } else {
                // No letter was left; next equals end here, so the outer loop exits.
                start = next;
            }
        }
        return nodes;
    }

    @Override
    public final String toString() {
        // Only kind 0 has a name; other kinds fall back to Object's default text.
        switch (kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }
}
