package utils.seguridad;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import comun.constantes.DATOS_GENERALES;

import server.Server;

/**
 * Token JWT con el que un usuario entra a una sala del servidor de videoconferencias (Jitsi con
 * autenticacion por token). Se firma con HS256 usando la aplicacion y el secreto del servidor.
 */
public class APISecurityJWT {

	/** Horas durante las que vale el token. */
	private static final long HORAS_VALIDEZ = 12;

	/**
	 * Room and moderator appear both as top-level claims and inside context. Issuer and audience
	 * are both the videoconference app id.
	 */
	public static String obtenerTokenJWT(String nombre, String avatar, String email, String id, String mostrarNombre,
			String nombreSala, boolean moderador, String descripcionSala) {
		// These keys follow the context.user layout that the token-authenticated videoconference
		// server reads.
		Map<String, Object> usuario = new HashMap<String, Object>();
		usuario.put("id", id);
		usuario.put("name", mostrarNombre);
		usuario.put("fullName", nombre);
		usuario.put("email", email);
		usuario.put("avatar", avatar);
		usuario.put("moderator", moderador);
		Map<String, Object> sala = new HashMap<String, Object>();
		sala.put("name", nombreSala);
		sala.put("description", descripcionSala);
		Map<String, Object> contexto = new HashMap<String, Object>();
		contexto.put("user", usuario);
		contexto.put("room", sala);
		// The token expires 12 hours after it is created: 12 * 3600 * 1000 = 43,200,000 ms.
		return JWT.create()
				.withIssuer(Server.APP_ID_VIDEOCONFERENCIA)
				.withAudience(Server.APP_ID_VIDEOCONFERENCIA)
				.withSubject(DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS)
				.withClaim("room", nombreSala)
				.withClaim("moderator", moderador)
				.withClaim("context", contexto)
				.withExpiresAt(new Date(System.currentTimeMillis() + HORAS_VALIDEZ * 3600 * 1000))
				.sign(Algorithm.HMAC256(Server.SECRETO_VIDEOCONFERENCIA));
	}

	/** Direccion de la sala con el token del usuario. */
	public static String obtenerURLTokenJWT(String nombre, String avatar, String email, String id, String mostrarNombre,
			String nombreSala, boolean moderador, String descripcionSala) {
		// The same room name goes into both the path and the room claim, so the two always match.
		return "https://" + DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS + "/" + nombreSala + "?jwt="
				+ obtenerTokenJWT(nombre, avatar, email, id, mostrarNombre, nombreSala, moderador, descripcionSala);
	}
}
