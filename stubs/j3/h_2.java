// Stand-in for an obfuscated library interface no served class could be matched with: sets one
// keyed value on a copy of a value set (app/database/BindingHolder implements it).
package j3;

public interface h_2 {
    h2.g_2 b(v5.p_2 value);
}
