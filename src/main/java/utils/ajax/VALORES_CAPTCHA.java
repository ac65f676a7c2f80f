/*
 * Holds a pool of 77 uppercase Spanish words in static String fields named _1 through _77, with no
 * other logic. There is no array or lookup method, so code that reads a word must name its
 * numbered field directly.
 */
package utils.ajax;

/**
 * The class has no methods and only the implicit constructor. An instance adds nothing, so all
 * access goes through the static fields.
 */
public class VALORES_CAPTCHA {

	/**
	 * The fields are public and not final. Any class can reassign a word at run time, and every
	 * later reader in the same class loader then sees the new value.
	 */
	public static String _1 = "LADRILLO";
    public static String _2 = "CABALLO";
    public static String _3 = "ESCUELA";
    public static String _4 = "MOLINO";
    public static String _5 = "PILOTO";
    public static String _6 = "VENTANA";
    public static String _7 = "MANTECA";
    public static String _8 = "ZAPALLO";
    public static String _9 = "LECHUGA";
    public static String _10 = "CEREBRO";
    public static String _11 = "NAVIDAD";
    public static String _12 = "ALAMBRE";
    public static String _13 = "FIGURA";
    public static String _14 = "ESCOLAR";
    public static String _15 = "TERNERO";
    public static String _16 = "COMEDOR";
    public static String _17 = "TABLRERO";
    public static String _18 = "MUCAMA";
    public static String _19 = "MELENA";
    public static String _20 = "ANILLO";
    public static String _21 = "PASTILLA";
    public static String _22 = "ESPALDA";
    public static String _23 = "GUITARRA";
    public static String _24 = "FESTEJO";
    public static String _25 = "ABEJA";
    public static String _26 = "COLMENA";
    public static String _27 = "BANDERA";
    public static String _28 = "PANTALLA";
    public static String _29 = "CONSEJO";
    public static String _30 = "TEATRO";
    public static String _31 = "HAMACA";
    public static String _32 = "CELULAR";
    public static String _33 = "ASCENSOR";
    public static String _34 = "RETIRO";
    public static String _35 = "ELEFANTE";
    /**
     * Word lengths run from five letters, as here and in _25 and _68, to nine, as in _60 and _69.
     * Code using these words cannot assume a fixed length.
     */
    public static String _36= "ASADO";
    public static String _37 = "PANTANO";
    public static String _38 = "MATERA";
    public static String _39 = "TARJETA";
    public static String _40 = "ESTUFA";
    public static String _41 = "TERMINAL";
    public static String _42 = "CARAMELO";
    public static String _43 = "FACTURA";
    public static String _44 = "ROSADO";
    public static String _45 = "NARANJA";
    public static String _46 = "PESADO";
    public static String _47 = "INFLADO";
    public static String _48 = "TEJIDO";
    public static String _49 = "SELLADO";
    public static String _50 = "ESTAMPA";
    public static String _51 = "PALOMA";
    public static String _52 = "ROSARIO";
    public static String _53 = "CEREZA";
    public static String _54 = "CASTILLO";
    public static String _55 = "TIRANO";
    public static String _56 = "ESPADA";
    public static String _57 = "EDIFICIO";
    public static String _58 = "FANTASMA";
    public static String _59 = "CARICIA";
    public static String _60 = "ESTORNUDO";
    public static String _61 = "MARTILLO";
    public static String _62 = "TENAZA";
    public static String _63 = "FALANGE";
    public static String _64 = "SOMBRERO";
    public static String _65 = "CAMISA";
    public static String _66 = "ZAPATO";
    public static String _67 = "ENCHUFE";
    public static String _68 = "OREJA";
    public static String _69 = "FELICIDAD";
    public static String _70 = "FELINO";
    public static String _71 = "CANINO";
    public static String _72 = "CORZUELA";
    public static String _73 = "ACCESO";
    public static String _74 = "CHORIZO";
    public static String _75 = "CALADO";
    public static String _76 = "SEMILLA";
    /**
     * _77 is the last field and there is no _0. An index a caller builds must lie between 1 and 77
     * to name an existing field.
     */
    public static String _77 = "ALFAJOR";
    
    
}
