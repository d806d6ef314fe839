package com.google.android.gms.b;

/**
 * All five fields are optional and null when absent. f is private but is still read, written and
 * compared.
 */
public final class fn extends rx<fn> {
    private static volatile fn[] e;
    public String a = null;
    public String b = null;
    public Long c = null;
    private Float f = null;
    public Double d = null;

    public fn() {
        G = null;
        H = -1;
    }

    // Shared empty array, created lazily.
    public static fn[] a() {
        // volatile with a second check under the lock keeps a single empty array that no thread
        // sees half built.
        if (e == null) {
            synchronized (sb.b) {
                if (e == null) {
                    e = new fn[0];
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
                case 10:
                    this.a = input.e();
                    continue;
                case 18:
                    b = input.e();
                    continue;
                case 24:
                    c = input.g();
                    continue;
                // 37 is field 4 with wire type 5 (4 * 8 + 5), holding 32 fixed bits. 41 is field 5
                // with type 1 (5 * 8 + 1), holding 64.
                case 37:
                    f = Float.intBitsToFloat(input.h());
                    continue;
                case 41:
                    d = Double.longBitsToDouble(input.i());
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
        if (c != null) {
            output.b(3, c.longValue());
        }
        if (f != null) {
            output.a(4, f.floatValue());
        }
        if (d != null) {
            output.a(5, d.doubleValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (a != null) {
            size += rv.b(1, a);
        }
        if (this.b != null) {
            size += rv.b(2, this.b);
        }
        if (c != null) {
            size += rv.c(3, c.longValue());
        }
        if (f != null) {
            f.floatValue();
            // A float always takes 4 bytes and a double 8 beyond the rv.b(n) part, whatever the
            // value.
            size += rv.b(4) + 4;
        }
        if (d != null) {
            d.doubleValue();
            size += rv.b(5) + 8;
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fn)) {
                result = false;
            } else {
                fn other = (fn) o;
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
                // Float.equals and Double.equals compare bits, so 0.0 and -0.0 differ while NaN
                // equals NaN. hashCode agrees with this.
                if (f == null) {
                    if (other.f != null) {
                        return false;
                    }
                } else if (!f.equals(other.f)) {
                    return false;
                }
                if (d == null) {
                    if (other.d != null) {
                        return false;
                    }
                } else if (!d.equals(other.d)) {
                    return false;
                }
                // G counts only when it is non-null and b() is false, the same test hashCode uses.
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
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        result = ((c == null ? 0 : c.hashCode()) + result) * 31;
        result = ((f == null ? 0 : f.hashCode()) + result) * 31;
        return ((d == null ? 0 : d.hashCode()) + result) * 31 + (G != null && !G.b() ? G.hashCode() : 0);
    }
}
