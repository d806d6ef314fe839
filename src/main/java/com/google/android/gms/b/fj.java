package com.google.android.gms.b;

/**
 * The repeated fields c, d and e start as shared empty arrays, not null. f is private but is still
 * read, written and compared.
 */
public final class fj extends rx<fj> {
    public Long a = null;
    public String b = null;
    private Integer f = null;
    public fk[] c = fk.a();
    public fi[] d = fi.a();
    public fc[] e = fc.a();

    public fj() {
        G = null;
        H = -1;
    }

    @Override
    public final sd a(ru input) {
        // Reads tagged fields until tag 0 or until the base class declines a field.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // A tag is field * 8 + wire type. 8 and 24 are fields 1 and 3 as varints. 18, 34,
                // 42 and 50 are fields 2 and 4 to 6, all length-delimited.
                case 8:
                    this.a = input.g();
                    continue;
                case 18:
                    b = input.e();
                    continue;
                case 24:
                    f = input.f();
                    continue;
                case 34:
                    {
                        // Appends the run of repeated entries to the existing array.
                        int count = sg.a(input, 34);
                        int i;
                        // A null array counts as empty. For example, 2 held entries and a run of 3
                        // give 5 slots, with new entries going in from index 2.
                        if (c == null) {
                            i = 0;
                        } else {
                            i = c.length;
                        }
                        fk[] merged = new fk[count + i];
                        if (i != 0) {
                            System.arraycopy(c, 0, merged, 0, i);
                        }
                        // input.a() runs only between entries, count - 1 times, so the call after
                        // the last entry is left to the loop head.
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new fk();
                            input.a(merged[i]);
                            input.a();
                        }
                        // The last slot is always filled, so this relies on count being at least
                        // 1.
                        merged[i] = new fk();
                        input.a(merged[i]);
                        // A fresh array replaces c, so the shared array from fk.a() is never
                        // written into.
                        c = merged;
                        continue;
                    }
                case 42:
                    {
                        // This is the same merge as field 4, applied to d.
                        int count = sg.a(input, 42);
                        int i;
                        if (d == null) {
                            i = 0;
                        } else {
                            i = d.length;
                        }
                        fi[] merged = new fi[count + i];
                        if (i != 0) {
                            System.arraycopy(d, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new fi();
                            input.a(merged[i]);
                            input.a();
                        }
                        merged[i] = new fi();
                        input.a(merged[i]);
                        d = merged;
                        continue;
                    }
                case 50:
                    {
                        // This is the same merge again, applied to e.
                        int count = sg.a(input, 50);
                        int i;
                        if (e == null) {
                            i = 0;
                        } else {
                            i = e.length;
                        }
                        fc[] merged = new fc[count + i];
                        if (i != 0) {
                            System.arraycopy(e, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new fc();
                            input.a(merged[i]);
                            input.a();
                        }
                        merged[i] = new fc();
                        input.a(merged[i]);
                        e = merged;
                        continue;
                    }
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
        // i serves only the loop over e. The loops over c and d use their own counter.
        int i = 0;
        if (a != null) {
            output.b(1, a.longValue());
        }
        if (b != null) {
            output.a(2, b);
        }
        if (f != null) {
            output.a(3, f.intValue());
        }
        // Null entries are skipped. Fields go out in field-number order, with super.a last.
        if (c != null && c.length > 0) {
            for (int j = 0; j < c.length; j++) {
                fk entry = c[j];
                if (entry != null) {
                    output.a(4, entry);
                }
            }
        }
        if (d != null && d.length > 0) {
            for (int j = 0; j < d.length; j++) {
                fi entry = d[j];
                if (entry != null) {
                    output.a(5, entry);
                }
            }
        }
        if (e != null && e.length > 0) {
            for (; i < e.length; i++) {
                fc entry = e[i];
                if (entry != null) {
                    output.a(6, entry);
                }
            }
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int i = 0;
        // This must count exactly what a(rv) writes: the same null checks, the same skipped null
        // entries and a matching rv method per field, such as c(1, long) for b(1, long).
        int size = super.b();
        if (a != null) {
            size += rv.c(1, a.longValue());
        }
        if (this.b != null) {
            size += rv.b(2, this.b);
        }
        if (f != null) {
            size += rv.b(3, f.intValue());
        }
        if (c != null && c.length > 0) {
            for (int j = 0; j < c.length; j++) {
                fk entry = c[j];
                if (entry != null) {
                    size += rv.b(4, entry);
                }
            }
        }
        if (d != null && d.length > 0) {
            for (int j = 0; j < d.length; j++) {
                fi entry = d[j];
                if (entry != null) {
                    size += rv.b(5, entry);
                }
            }
        }
        if (e != null && e.length > 0) {
            for (; i < e.length; i++) {
                fc entry = e[i];
                if (entry != null) {
                    size += rv.b(6, entry);
                }
            }
        }
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof fj)) {
                result = false;
            } else {
                fj other = (fj) o;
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
                if (f == null) {
                    if (other.f != null) {
                        return false;
                    }
                } else if (!f.equals(other.f)) {
                    return false;
                }
                // The arrays are compared through sb.a only after all the scalars match. G follows
                // the same rule as in the other classes.
                if (!sb.a(c, other.c)) {
                    result = false;
                } else if (!sb.a(d, other.d)) {
                    result = false;
                } else if (!sb.a(e, other.e)) {
                    result = false;
                } else if (G != null && !G.b()) {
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
        // Fields fold in the same order equals checks them: a, b, f, c, d, e, then G.
        return (((((f == null ? 0 : f.hashCode()) + result) * 31 + sb.a(c)) * 31 + sb.a(d)) * 31 + sb.a(e)) * 31
                + (G != null && !G.b() ? G.hashCode() : 0);
    }
}
