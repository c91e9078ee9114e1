package nl.valnovik;

/**
 * Type byte 0x06 marks raw files; entries are numbered by name.
 */
public final class R$raw {
    public static final int characters_normal = 0x7f060000;
    public static final int static_patterns = 0x7f060001;
    public static final int videos = 0x7f060002;
}
