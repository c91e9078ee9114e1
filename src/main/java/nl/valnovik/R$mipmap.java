package nl.valnovik;

/**
 * Type byte 0x03 marks mipmaps; app_icon is entry zero.
 */
public final class R$mipmap {
    public static final int app_icon = 0x7f030000;
}
