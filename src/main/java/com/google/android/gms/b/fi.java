package com.google.android.gms.b;

/**
 * Three optional fields. A null field is absent, so it is not written, not counted in size and not
 * hashed.
 */
public final class fi extends rx<fi> {
    private static volatile fi[] d;
    public String a = null;
    public Boolean b = null;
    public Boolean c = null;

    public fi() {
        G = null;
        H = -1;
    }

    // Shared empty array, created lazily.
    public static fi[] a() {
        // The field is volatile so a thread passing the unlocked check sees the fully built array.
        // The second check under the lock stops two threads from each making one.
        if (d == null) {
            synchronized (sb.b) {
                if (d == null) {
                    d = new fi[0];
                }
            }
        }
        return d;
    }

    @Override
    public final sd a(ru input) {
        // Reads tagged fields until tag 0 or until the base class declines a field.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // A tag is field number * 8 + wire type. 10 is field 1 with type 2, and 16 and 24
                // are fields 2 and 3 with type 0. These match the numbers a(rv) writes.
                case 10:
                    this.a = input.e();
                    continue;
                case 16:
                    b = input.d();
                    continue;
                case 24:
                    c = input.d();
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
            output.a(2, b.booleanValue());
        }
        if (c != null) {
            output.a(3, c.booleanValue());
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
            this.b.booleanValue();
            // Each Boolean adds a fixed 1 byte beyond rv.b(n). This sum has to match what a(rv)
            // writes.
            size += rv.b(2) + 1;
        }
        if (c != null) {
            c.booleanValue();
            size += rv.b(3) + 1;
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fi)) {
                result = false;
            } else {
                fi other = (fi) o;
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
                // G only takes part when it is non-null and b() is false, so a null G and one with
                // b() true compare alike. hashCode uses the same test.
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
        // 527 is 17 * 31. Folding in the class name makes equal field values in different classes
        // likely to hash apart.
        int result = (getClass().getName().hashCode() + 527) * 31;
        result = ((a == null ? 0 : a.hashCode()) + result) * 31;
        result = ((b == null ? 0 : b.hashCode()) + result) * 31;
        return ((c == null ? 0 : c.hashCode()) + result) * 31 + (G != null && !G.b() ? G.hashCode() : 0);
    }
}
