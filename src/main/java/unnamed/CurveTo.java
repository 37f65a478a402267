/*
 * A path segment for a cubic curve: two control points followed by an end point, each stored as an
 * x,y float pair. Value equality compares the six coordinates with Float.compare, and hashCode
 * folds them in the same order with a 31 multiplier, so equal segments always hash alike.
 */
package unnamed;

public final class CurveTo extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
        this.x3 = f5;
        this.y3 = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveTo)) {
            return false;
        }
        CurveTo other = (CurveTo)obj;
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ. This
        // matches Float.hashCode, which keeps equals and hashCode consistent.
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, other.y2) != 0) {
            return false;
        }
        if (Float.compare(this.x3, other.x3) != 0) {
            return false;
        }
        return Float.compare(this.y3, other.y3) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the six coordinates in order x1, y1, x2, y2, x3, y3, matching the order of the
        // comparisons in equals.
        int n = Float.hashCode(this.x1);
        int n2 = PathBuilderFactory.hashFloat(this.y1, n * 31, 31);
        int n3 = PathBuilderFactory.hashFloat(this.x2, n2, 31);
        int n4 = PathBuilderFactory.hashFloat(this.y2, n3, 31);
        int n5 = PathBuilderFactory.hashFloat(this.x3, n4, 31);
        return Float.hashCode(this.y3) + n5;
    }

    @Override
    public final String toString() {
        StringBuilder builder = PathBuilderFactory.floatBuilder("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        builder.append(this.x2);
        builder.append(", y2=");
        builder.append(this.y2);
        builder.append(", x3=");
        builder.append(this.x3);
        builder.append(", y3=");
        builder.append(this.y3);
        builder.append(")");
        return builder.toString();
    }
}
