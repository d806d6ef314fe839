package com.google.android.gms.b;

/**
 * a and d are scalars. b and c are nested fq objects, created on first read.
 */
public final class fl extends rx<fl> {
    private static volatile fl[] e;
    public Integer a = null;
    public fq b = null;
    public fq c = null;
    public Boolean d = null;

    public fl() {
        G = null;
        H = -1;
    }

    // Shared empty array, created lazily.
    public static fl[] a() {
        // volatile with a checked lock makes the single empty array once and lets every thread see
        // it whole.
        if (e == null) {
            synchronized (sb.b) {
                if (e == null) {
                    e = new fl[0];
                }
            }
        }
        return e;
    }

    @Override
    public final sd a(ru input) {
        // Reads tagged fields until tag 0 or until the base class declines a field.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // 8 and 32 are fields 1 and 4 as varints. 18 and 26 are fields 2 and 3,
                // length-delimited.
                case 8:
                    this.a = input.f();
                    continue;
                case 18:
                    // The existing fq is reused rather than replaced, so a second field-2 entry
                    // reads into the same object.
                    if (b == null) {
                        b = new fq();
                    }
                    input.a(b);
                    continue;
                case 26:
                    if (c == null) {
                        c = new fq();
                    }
                    input.a(c);
                    continue;
                case 32:
                    d = input.d();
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
            output.a(1, a.intValue());
        }
        if (b != null) {
            output.a(2, b);
        }
        if (c != null) {
            output.a(3, c);
        }
        if (d != null) {
            output.a(4, d.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (a != null) {
            size += rv.b(1, a.intValue());
        }
        if (this.b != null) {
            size += rv.b(2, this.b);
        }
        if (c != null) {
            size += rv.b(3, c);
        }
        if (d != null) {
            d.booleanValue();
            // A Boolean counts 1 byte beyond rv.b(4), matching a(rv).
            size += rv.b(4) + 1;
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fl)) {
                result = false;
            } else {
                fl other = (fl) o;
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
                if (c == null) {
                    if (other.c != null) {
                        return false;
                    }
                } else if (!c.equals(other.c)) {
                    return false;
                }
                if (d == null) {
                    if (other.d != null) {
                        return false;
                    }
                } else if (!d.equals(other.d)) {
                    return false;
                }
                // G only counts when it is non-null and b() is false. Null and b()-true are
                // treated alike here and in hashCode.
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
        // 527 is 17 * 31. Each field then adds its hash (0 for null) and multiplies by 31.
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        result = ((c == null ? 0 : c.hashCode()) + result) * 31;
        return ((d == null ? 0 : d.hashCode()) + result) * 31 + (G != null && !G.b() ? G.hashCode() : 0);
    }
}
