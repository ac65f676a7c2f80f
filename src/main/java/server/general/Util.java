package server.general;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encriptacion reversible de claves y codigos con AES. La llave se deriva de la semilla dada con
 * setString (Server.SEMILLA_ENCRIPTACION); el mismo texto da siempre el mismo resultado, asi una
 * clave ingresada se compara encriptada con la guardada.
 */
public class Util {

	/**
	 * setString must run before the first encrypt or decrypt, because every call derives its key
	 * from this value. Changing it makes previously stored results undecryptable.
	 */
	private static String semilla = "";

	public static void setString(String semillaEncriptacion) {
		semilla = semillaEncriptacion;
	}

	/** Encripta una clave; el resultado va en Base64. */
	public static String encrypt(String texto) {
		return Base64.getEncoder().encodeToString(cifrar(Cipher.ENCRYPT_MODE, texto.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String encriptado) {
		return new String(cifrar(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encriptado)), StandardCharsets.UTF_8);
	}

	/** Encripta un codigo que se le da al usuario; el resultado va en hexadecimal. */
	public static String encryptAES(String texto) {
		byte[] cifrado = cifrar(Cipher.ENCRYPT_MODE, texto.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : cifrado)
			hex.append(String.format("%02X", b));
		return hex.toString();
	}

	public static String desencryptAES(String encriptado) {
		// Each byte is two hex digits, so "0AFF" gives two bytes. With an odd length the last
		// digit is ignored.
		byte[] cifrado = new byte[encriptado.length() / 2];
		for (int i = 0; i < cifrado.length; i++)
			cifrado[i] = (byte) Integer.parseInt(encriptado.substring(2 * i, 2 * i + 2), 16);
		return new String(cifrar(Cipher.DECRYPT_MODE, cifrado), StandardCharsets.UTF_8);
	}

	private static byte[] cifrar(int modo, byte[] datos) {
		try {
			// The AES key is the first 16 bytes of the SHA-256 of the seed, which gives a 128-bit
			// key.
			byte[] llave = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(semilla.getBytes(StandardCharsets.UTF_8)), 16);
			// No IV is used, so equal texts always encrypt to equal results; the comparison of
			// stored passwords relies on this.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(modo, new SecretKeySpec(llave, "AES"));
			return cipher.doFinal(datos);
		} catch (GeneralSecurityException e) {
			// Checked crypto errors, including bad padding on decrypt, surface unchecked as
			// IllegalArgumentException.
			throw new IllegalArgumentException("No se pudo encriptar o desencriptar", e);
		}
	}
}
