package com.google.android.gms.b;

/**
 * Two optional strings, each null when absent. The shared empty array from a() is what fj's field
 * c starts as.
 */
public final class fk extends rx<fk> {
    private static volatile fk[] c;
    public String a = null;
    public String b = null;

    public fk() {
        G = null;
        H = -1;
    }

    // Shared empty array, created lazily.
    public static fk[] a() {
        // volatile plus a second check under the lock give exactly one instance, and no reader
        // sees it half built.
        if (c == null) {
            synchronized (sb.b) {
                if (c == null) {
                    c = new fk[0];
                }
            }
        }
        return c;
    }

    @Override
    public final sd a(ru input) {
        // Reads tagged fields until tag 0 or until the base class declines a field.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // 10 is field 1 and 18 is field 2, both length-delimited (field * 8 + 2).
                case 10:
                    this.a = input.e();
                    continue;
                case 18:
                    b = input.e();
                    continue;
                default:
                    if (!super.a(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void a(rv output) throws rw {
        if (a != null) {
            output.a(1, a);
        }
        if (b != null) {
            output.a(2, b);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (a != null) {
            size += rv.b(1, a);
        }
        // b is counted only when a(rv) would write it.
        return this.b != null ? size + rv.b(2, this.b) : size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fk)) {
                result = false;
            } else {
                fk other = (fk) o;
                if (a == null) {
                    if (other.a != null) {
                        return false;
                    }
                } else if (!a.equals(other.a)) {
                    return false;
                }
                if (b == null) {
                    if (other.b != null) {
                        return false;
                    }
                } else if (!b.equals(other.b)) {
                    return false;
                }
                // G is compared only when it is non-null and b() is false. hashCode applies the
                // same test, so equal objects hash equal.
                if (G != null && !G.b()) {
                    result = G.equals(other.G);
                } else if (other.G != null && !other.G.b()) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        return ((b == null ? 0 : b.hashCode()) + result) * 31 + (G != null && !G.b() ? G.hashCode() : 0);
    }
}
