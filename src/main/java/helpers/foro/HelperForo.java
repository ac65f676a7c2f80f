package helpers.foro;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.foro.ContenidoAgregarProcesarOpinionForo;
import cliente.pagina.contenido.foro.ContenidoForo;
import cliente.pagina.contenido.foro.ContenidoForoConfirmaOperacion;
import cliente.pagina.contenido.foro.ContenidoForoEstadisticas;
import cliente.pagina.contenido.foro.ContenidoImprimirOpiniones;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import cliente.pagina.contenido.foro.ContenidoOpinionForoConfirmaOperacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PUBLICACION;

import helpers.Helper;
import helpers.foro.grupo.HelperForoGrupo;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Foro;
import persistencia.dominio.Grupo;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.datosPersonales.ControlConfiguracionPersonal;
import server.foro.ControlForo;
import server.foro.grupo.ControlForoGrupo;
import server.general.ControlGeneral;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPluginsTablas;

/**
 * Foros de un aula, comisión o grupo: listado de foros, opiniones, respuestas y comentarios,
 * moderación, mensajes sin leer, estadísticas y la impresión de las opiniones.
 * Los foros grupales los agrega HelperForoGrupo.
 */
public class HelperForo extends Helper {

	protected ContenidoForoConfirmaOperacion contenidoForoConfirmaOperacion;
	/** Escritura sobre los foros (FORO_ASUNTO) en el aula. */
	protected boolean permisoEscritura;
	/** Escritura sobre los foros (FORO_ASUNTO) en la comisión de la página. */
	protected boolean permisoEscrituraComision;
	protected ControlForo controlForo;

	/**
	 * permisoEscrituraComision is computed only on comisión pages; on every other page it keeps
	 * its default false.
	 */
	public HelperForo(Pagina pagina) {
		super(pagina);
		controlForo = new ControlForo(persistencia, getConexionSQL());
		permisoEscritura = pagina.obtenerPermisoRecurso(RECURSOS.FORO_ASUNTO, pagina.getIdAula())
				.compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
		if (pagina instanceof PaginaComision)
			permisoEscrituraComision = pagina.obtenerPermisoRecurso(RECURSOS.FORO_ASUNTO, pagina.getIdComision())
					.compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
	}

	public void setContenidoForoConfirmaOperacion(ContenidoForoConfirmaOperacion contenidoForoConfirmaOperacion) {
		this.contenidoForoConfirmaOperacion = contenidoForoConfirmaOperacion;
	}

	// ============================================================ datos generales

	/** Id del aula, comisión o grupo de la página, donde se crean sus foros. */
	private Long getIdNivel() {
		// The checks for the most specific level come first. A page that is neither a group nor a
		// comisión resolves to its aula.
		if (pagina instanceof PaginaGrupo)
			return pagina.getIdGrupo();
		if (pagina instanceof PaginaComision)
			return pagina.getIdComision();
		return pagina.getIdAula();
	}

	private String getTipoAulaPagina() {
		if (pagina instanceof PaginaGrupo)
			return TIPO_AULAS.GRUPO;
		if (pagina instanceof PaginaComision)
			return TIPO_AULAS.COMISION;
		return TIPO_AULAS.CURSO;
	}

	public String getNombreAula() throws Exception {
		try {
			// The group or comisión id is loaded as an Aula; Grupo and Comision appear here as
			// aulas, as foro.getAula() shows.
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", getIdNivel());
			return aula.getNombre();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getNombreAula");
		}
		// Reached only when generarExcepcion returns without throwing.
		return "";
	}

	public String getAsuntoForo(Long idForo) throws Exception {
		try {
			if (idForo == null)
				return "";
			return controlForo.getForo(idForo).getAsunto();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getAsuntoForo");
		}
		return "";
	}

	public String getAutorUltimoMensaje(Long idForo) throws Exception {
		// A forum with no messages gives an empty author instead of null.
		String autor = controlForo.getAutorUltimoMensaje(idForo);
		return autor == null ? "" : autor;
	}

	public Timestamp getFechaUltimoMensaje(Long idForo) throws Exception {
		return controlForo.getFechaUltimoMensaje(idForo);
	}

	// ============================================================ permisos y moderación

	/** Permiso exacto sobre el recurso en el nivel (aula, comisión o grupo) de la página. */
	public boolean tienePermisoSegunNivelRecursoPermiso(String recurso, String tipoPermiso) {
		return pagina.obtenerPermisoRecurso(recurso).compareTo(tipoPermiso) == 0;
	}

	/** Permiso exacto sobre el recurso en el aula, comisión o grupo donde se creó el foro. */
	public boolean tienePermisoSegunForoRecursoPermiso(Foro foro, String recurso, String permiso) throws Exception {
		boolean tienePermiso = false;
		try {
			// A group forum's permission is resolved through the group from any level. Other
			// forums use the aula table for the forum's own aula or comisión.
			if (foro.getAula() instanceof Grupo)
				tienePermiso = pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(recurso, foro.getAula().getId()).compareTo(permiso) == 0;
			else
				tienePermiso = pagina.obtenerPermisoRecursoTablaAula(recurso, foro.getAula().getId()).compareTo(permiso) == 0;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "tienePermisoSegunForoRecursoPermiso");
		}
		return tienePermiso;
	}

	/**
	 * Con moderadores asignados sólo ellos moderan; sin moderadores modera quien tiene escritura
	 * sobre FORO_ASUNTO en el aula.
	 */
	public boolean esModerador(Long idPersona, Long idAula, Long idForo) throws Exception {
		try {
			// A null idForo means no particular forum, so the answer comes from permissions alone.
			if (idForo != null) {
				Foro foro = (Foro) persistencia.getObjectoPorId(Foro.class.getName(), idForo);
				// Once a forum has any moderator assigned, only those people moderate. Write
				// permission on FORO_ASUNTO no longer makes someone a moderator of that forum.
				if (foro.getModeradores() == null || foro.getModeradores().size() == 0)
					return esModeradorForoSegunPermisos(idPersona, idAula);
				Iterator it = foro.getModeradores().iterator();
				while (it.hasNext()) {
					Persona pers = (Persona) it.next();
					if (pers.getId().equals(idPersona))
						return true;
				}
				return false;
			}
			return esModeradorForoSegunPermisos(idPersona, idAula);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "esModerador");
		}
		return false;
	}

	/**
	 * A person can hold several Participante records in the same aula, one per user type. Any one
	 * of them whose type has write permission on FORO_ASUNTO is enough. The check goes by the
	 * type's permission, not by the permission resolved for the page.
	 */
	private boolean esModeradorForoSegunPermisos(Long idPersona, Long idAula) throws Exception {
		String filtro = "persona.id == " + idPersona + " & aula.id == " + idAula;
		Vector parts = persistencia.getObjectosPorClase(Participante.class.getName(), "", filtro, "", "", null, null, null);
		for (int i = 0; i < parts.size(); i++) {
			Participante pa = (Participante) parts.elementAt(i);
			String permiso = super.obtenerPermisoRecurso(RECURSOS.FORO_ASUNTO, pa.getTipoUsuario().getNombre(), false);
			if (permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
				return true;
		}
		return false;
	}

	/** Boolean: el foro está publicado y dentro de su plazo. */
	public Object foroAbierto(Foro foro) {
		// A forum with no publicación is reported as closed. The result is a Boolean wrapped as
		// Object, so callers cast it back.
		return Boolean.valueOf(foro.getPublicacion() != null && foro.getPublicacion().isPublico(Utils.hoySqlDate()));
	}

	/** Clase de la fila: gris borrador, rojo cerrado, amarillo con mensajes sin leer, verde al día. */
	public String classSegunAccesosForo(boolean borrador, Object abierto, int cantSinLeer, int cantMensajes) {
		// The checks run in priority order: draft wins over closed, and closed wins over unread. A
		// closed draft is therefore gray, not red. The abierto argument must be a Boolean, as
		// returned by foroAbierto.
		if (borrador)
			return ESTILOS_CSS.FILA_TABLA_GRIS;
		if (!((Boolean) abierto).booleanValue())
			return ESTILOS_CSS.FILA_TABLA_ROJO;
		if (cantSinLeer > 0 && cantMensajes > 0)
			return ESTILOS_CSS.FILA_TABLA_AMARILLO;
		return ESTILOS_CSS.FILA_TABLA_VERDE;
	}

	// ============================================================ cantidades

	public int cantidad_OpinionesRespuestas(Long idForo, boolean esModerador) throws Exception {
		return controlForo.cantidad_OpinionesRespuestas(idForo, pagina.getIdPersona(), esModerador);
	}

	/** Sin acceso previo al foro todos sus mensajes están sin leer. */
	public int cantidadSinLeer_OpinionesRespuestas(Long idForo, boolean esModerador, Timestamp ultimoAcceso) throws Exception {
		// With no previous access, every message counts as unread, so the unread count equals the
		// total.
		if (ultimoAcceso == null)
			return cantidad_OpinionesRespuestas(idForo, esModerador);
		return controlForo.cantidadSinLeer_OpinionesRespuestas(idForo, pagina.getIdPersona(), ultimoAcceso,
				Utils.hoySqlDate(), esModerador);
	}

	private Timestamp getUltimoAccesoForo(Long idForo) throws Exception {
		ControlGeneral ctrlGral = new ControlGeneral(persistencia, getConexionSQL());
		return ctrlGral.elementoDeRecursoUltimoAccesoElemento(pagina.getIdPersona(), RECURSOS.FORO_OPINION, idForo);
	}

	// ============================================================ seguimiento de accesos

	/** Cierra el registro de acceso abierto al entrar a las opiniones de un foro. */
	public void cerrarSeguimientoAcceso(Long idSegAccesoRec) throws Exception {
		ControlGeneral ctrlGral = new ControlGeneral(persistencia, getConexionSQL());
		ctrlGral.elementoDeRecursoRegistrarEgreso(idSegAccesoRec);
	}

	/**
	 * Marca como vistos los mensajes desplegados: la salida del acceso en curso pasa a ser ahora,
	 * que es la fecha contra la que se cuentan los mensajes sin leer.
	 */
	public String marcarMensajesHijos() throws Exception {
		String idSeg = pagina.getParameter("idSegAccesoRec");
		// A missing or empty id leaves the access record open and still returns an empty string.
		if (idSeg != null && idSeg.compareTo("") != 0)
			cerrarSeguimientoAcceso(new Long(idSeg));
		return "";
	}

	// ============================================================ alertas

	/** Alerta de mensajes nuevos en los foros del aula, comisión o grupo. */
	public String alertasForo(Long idAulaCom, Long idAula) throws Exception {
		Vector mensajes;
		// The id is checked as a Grupo first. Otherwise, an id different from the aula's is taken
		// as a comisión, and an id equal to it as the aula itself.
		if (persistencia.existeObjetoPorId("persistencia.dominio.Grupo", idAulaCom))
			mensajes = controlForo.alertaGrupo(idAulaCom, pagina.getIdPersona(), pagina.getIdComision());
		else if (!idAulaCom.equals(idAula))
			mensajes = controlForo.alertaComision(idAulaCom, pagina.getIdPersona());
		else
			mensajes = controlForo.alertaAula(idAula, pagina.getIdPersona());
		if (mensajes == null || mensajes.size() == 0)
			return "";
		ContenidoForo contenidoForo = new ContenidoForo(pagina);
		// The text agrees in number with the count: 1 gives "mensaje nuevo", 2 or more give
		// "mensajes nuevos".
		return "<li><a href=\"" + contenidoForo.getPathNombrePagina(true, RECURSOS.FORO_OPINION) + "\">Hay "
				+ mensajes.size() + (mensajes.size() == 1 ? " mensaje nuevo" : " mensajes nuevos") + " en los foros </a></li>\n";
	}

	/** Alerta de mensajes nuevos en los foros de la organización, para la página de ingreso. */
	public String alertasForoOrg(Long idOrg) throws Exception {
		// The organization id is used as the aula id, both for the query and in the link.
		Vector mensajes = controlForo.alertaAula(idOrg, pagina.getIdPersona());
		if (mensajes == null || mensajes.size() == 0)
			return "";
		// REFRESH carries the current time in milliseconds, so every alert link is a distinct URL.
		String path = new StringBuffer("carrera/carrera_foro.jsp?REFRESH=").append(new Date().getTime())
				.append("&registrarAcceso=").append(RECURSOS.FORO_OPINION).append("&idOrganizacion=").append(idOrg)
				.append("&idAula=").append(idOrg).toString();
		return "<a href=\"" + path + "\">Hay mensajes nuevos en el foro </a><br/>\n";
	}

	// ============================================================ foros: alta, edición, baja

	/**
	 * Crea el foro en el nivel de la página con la publicación pedida en el formulario
	 * (tipoPublicacion, ForoFechaInicio, ForoFechaFin, EstadoForo) y notifica su creación.
	 */
	public Long agregarForo(String asuntoForo, String tipoAula) throws Exception {
		try {
			// When tipoAula is null, the level comes from the page type. paraQuien defaults to
			// that same level.
			if (tipoAula == null)
				tipoAula = getTipoAulaPagina();
			String para = pagina.getParameter("paraQuien");
			if (para == null || para.compareTo("") == 0)
				para = tipoAula;
			String[] idGrupos = pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD);
			String[] idModeradores = pagina.getParameterValues("multiplesPersonas");
			// An empty moderator array is turned into null, so an empty list and an absent list
			// reach the control the same way.
			if (idModeradores != null && idModeradores.length == 0)
				idModeradores = null;
			Long idAulaOComision = pagina.getIdAula();
			// The forum is created on the id that matches tipoAula, not on the page's level; an
			// unknown tipoAula falls back to the aula.
			if (tipoAula.compareTo(TIPO_AULAS.GRUPO) == 0)
				idAulaOComision = pagina.getIdGrupo();
			else if (tipoAula.compareTo(TIPO_AULAS.COMISION) == 0)
				idAulaOComision = pagina.getIdComision();

			Timestamp[] fechas = getFechasPublicacion(null);
			String pathCarpetaForo = new ContenidoForo(pagina).getPathCarpetaArchivosRecurso(true);
			ControlForoGrupo controlForoGrupo = new ControlForoGrupo(persistencia, getConexionSQL());
			return controlForoGrupo.agregarForo(asuntoForo, tipoAula, idAulaOComision, pathCarpetaForo, para, idGrupos,
					idModeradores, fechas[0], fechas[1], pagina, isBorrador(), getTipoPublicacion());
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarForo");
		}
		return null;
	}

	private boolean isBorrador() {
		String estado = pagina.getParameter(PARAMETROS_PAGINAS.ESTADO_FORO);
		return estado != null && estado.compareTo("borrador") == 0;
	}

	private String getTipoPublicacion() {
		String tipo = pagina.getParameter("tipoPublicacion");
		return (tipo == null || tipo.compareTo("") == 0) ? TIPO_PUBLICACION.SIEMPRE : tipo;
	}

	/**
	 * Apertura y cierre del foro según el tipo de publicación; las fechas llegan como
	 * "dd/mm/aaaa hh:mm". Sin fecha de apertura vale la anterior, o ahora.
	 */
	private Timestamp[] getFechasPublicacion(Foro foro) {
		String tipo = getTipoPublicacion();
		Timestamp apertura = null;
		Timestamp cierre = null;
		// FECHAS_INICIO_FIN reads both dates, DESDE_FECHA reads only the opening date, and
		// HASTA_FECHA reads only the closing date. SIEMPRE reads neither, which leaves the closing
		// date null.
		if (tipo.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0 || tipo.compareTo(TIPO_PUBLICACION.DESDE_FECHA) == 0)
			apertura = getFechaHora(pagina.getParameter(PARAMETROS_PAGINAS.FORO_FECHA_INICIO));
		if (tipo.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0 || tipo.compareTo(TIPO_PUBLICACION.HASTA_FECHA) == 0)
			cierre = getFechaHora(pagina.getParameter(PARAMETROS_PAGINAS.FORO_FECHA_FIN));
		// If no opening date comes from the form, an edit keeps the forum's current opening date
		// and a new forum opens now. When foro is non-null, its publicación must be non-null here.
		if (apertura == null)
			apertura = (foro != null && foro.getPublicacion().getFechaApertura() != null)
					? foro.getPublicacion().getFechaApertura() : Utils.hoySqlDate();
		return new Timestamp[] { apertura, cierre };
	}

	private Timestamp getFechaHora(String fecha) {
		if (fecha == null || fecha.trim().compareTo("") == 0)
			return null;
		fecha = fecha.trim();
		// The date is padded to the full "dd/mm/aaaa hh:mm:ss" form. A bare "dd/mm/aaaa" becomes
		// "dd/mm/aaaa 00:00:00", "dd/mm/aaaa 14:30" gets ":00" appended, and "14:30:15" is left
		// unchanged because its time part is longer than 5 characters.
		if (fecha.indexOf(" ") < 0)
			fecha += " 00:00";
		if (fecha.substring(fecha.indexOf(" ") + 1).length() <= 5)
			fecha += ":00";
		return Utils.getTimestampDeFechaHr(fecha);
	}

	/**
	 * Modifica asunto, publicación y el mensaje inicial del foro (y sus adjuntos: uploadfile y los
	 * ids idsArchEliminar).
	 */
	public String editarForoYMsjInicial(Long idForo, String asuntoForo, String contenidoMensaje, String pathArchivoAbsoluto) throws Exception {
		try {
			Foro foro = controlForo.getForo(idForo);
			Mensaje msjInicial = controlForo.getMensajeInicialForo(idForo);
			// Files are uploaded before the edit runs, so they are already stored when editarForo
			// receives them.
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null, "uploadfile", pagina.getIdPersona());
			Vector idsArchEliminar = new Vector();
			String[] idsElim = pagina.getParameterValues("idsArchEliminar");
			// A non-numeric id in idsArchEliminar throws, and the error goes to the catch below.
			for (int i = 0; idsElim != null && i < idsElim.length; i++)
				idsArchEliminar.add(new Long(idsElim[i]));
			String[] idModeradores = pagina.getParameterValues("multiplesPersonas");
			if (idModeradores != null && idModeradores.length == 0)
				idModeradores = null;
			Timestamp[] fechas = getFechasPublicacion(foro);
			ControlForoGrupo controlForoGrupo = new ControlForoGrupo(persistencia, getConexionSQL());
			return controlForoGrupo.editarForo(idForo, asuntoForo, fechas[0], fechas[1], idModeradores,
					msjInicial == null ? null : msjInicial.getId(), contenidoMensaje, pathArchivoAbsoluto, archivos,
					idsArchEliminar, pagina, isBorrador(), getTipoPublicacion());
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "editarForoYMsjInicial");
		}
		return "";
	}

	public String eliminarForo(Long idForo) throws Exception {
		return controlForo.eliminaForo(idForo, new ContenidoForo(pagina).getPathCarpetaArchivosRecurso(true));
	}

	// ============================================================ mensajes

	/**
	 * Agrega un mensaje con los adjuntos del campo uploadfile. El mensaje inicial de un foro no
	 * tiene padre ni se notifica; una opinión o respuesta (padre en idMensajePadre) se notifica a
	 * los participantes del foro o al autor del mensaje respondido.
	 */
	public Long agregarMensajeForo(Long idForo, String contenidoMensaje, String tituloMensaje, String pathArchivoAbsoluto,
			boolean mensajeInicial) throws Exception {
		try {
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null, "uploadfile", pagina.getIdPersona());
			Long idMensajePadre = null;
			String idPadre = pagina.getParameter(PARAMETROS_PAGINAS.ID_MENSAJE_PADRE);
			if (!mensajeInicial && idPadre != null && idPadre.compareTo("") != 0)
				idMensajePadre = new Long(idPadre);
			Long idMensaje = controlForo.agregarMensajeForo(idForo, pagina.getIdPersona(), contenidoMensaje, tituloMensaje,
					pathArchivoAbsoluto, archivos, false, idMensajePadre);
			// The forum's initial message and a failed insert (null id) send no notification.
			if (!mensajeInicial && idMensaje != null) {
				Foro foro = controlForo.getForo(idForo);
				// A new opinion goes to every person the forum notifies, except the author. A
				// reply goes only to the author of the message being answered.
				if (idMensajePadre == null) {
					Vector personas = controlForo.obtenerIDsPersonasForoANotificar(foro, new ControlConfiguracionPersonal(persistencia));
					// The id is removed by equality on the Long, so the author does not get their
					// own notice.
					personas.remove(pagina.getIdPersona());
					notificar(foro, "ForoNuevaOpinion", personas, "Nueva opinión en el foro", "Ud. posee una nueva opinión en el foro");
				} else {
					Mensaje padre = (Mensaje) persistencia.getObjectoPorId("persistencia.dominio.Mensaje", idMensajePadre);
					notificarAutor(foro, padre, "ForoNuevaRespuesta", "Nueva respuesta en el foro", "Ud. posee una respuesta a su mensaje en el foro");
				}
			}
			return idMensaje;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarMensajeForo");
		}
		return null;
	}

	/**
	 * Agrega, o modifica si ya existe, el comentario (valoración) del mensaje idMensajePadre y lo
	 * notifica a su autor.
	 */
	public Long agregarComentarioMensaje(Long idForo, String contenidoMensaje, String tituloMensaje) throws Exception {
		try {
			// ID_MENSAJE_PADRE is required here; a missing or non-numeric value throws. A message
			// has at most one comment: an existing one is updated instead of a second being added.
			Long idPadre = new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_MENSAJE_PADRE));
			Mensaje valoracion = controlForo.getValoracionDeMensaje(idForo, idPadre);
			Long idMensaje = controlForo.agregarModificarComentarioMensaje(valoracion == null ? null : valoracion.getId(), idForo,
					pagina.getIdPersona(), contenidoMensaje, tituloMensaje, idPadre);
			Mensaje padre = (Mensaje) persistencia.getObjectoPorId("persistencia.dominio.Mensaje", idPadre);
			notificarAutor(controlForo.getForo(idForo), padre, "ForoNuevoComentario", "Comentario en el foro",
					"Ud. posee un comentario sobre su mensaje en el foro");
			return idMensaje;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarComentarioMensaje");
		}
		return null;
	}

	public String eliminarMensajeForo(Long idMensajeForo) throws Exception {
		Mensaje mensaje = (Mensaje) persistencia.getObjectoPorId("persistencia.dominio.Mensaje", idMensajeForo);
		// Moderation is evaluated against the forum the message belongs to, not against any forum
		// id coming from the request.
		boolean moderador = esModerador(pagina.getIdPersona(), pagina.getIdAula(), mensaje.getForo().getId());
		return controlForo.eliminaMensajeForo(idMensajeForo, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true), moderador, pagina);
	}

	public String recuperarMensajeForo(Long idMensajeForo) throws Exception {
		return controlForo.recuperarMensajeForo(idMensajeForo);
	}

	private void notificarAutor(Foro foro, Mensaje mensaje, String tipo, String asunto, String encabezado) throws Exception {
		// Nothing is sent when the message has no author or when people answer or comment on their
		// own message.
		if (mensaje.getPersona() == null || mensaje.getPersona().getId().equals(pagina.getIdPersona()))
			return;
		Vector personas = new Vector();
		personas.add(mensaje.getPersona().getId());
		notificar(foro, tipo, personas, asunto, encabezado);
	}

	/** Deja en la sesión la notificación que envía HelperConfiguracionPersonal.enviarNotificacion. */
	private void notificar(Foro foro, String tipo, Vector idsPersonas, String asunto, String encabezado) throws Exception {
		Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
		Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		Long idComision = null;
		String nombreCom = "";
		// The comisión name and id go into the mail only when the forum belongs to a Comision.
		// Otherwise the redirect points to the aula.
		if (foro.getAula() instanceof Comision) {
			nombreCom = "Comisión: \"" + foro.getAula().getNombre() + "\"";
			idComision = foro.getAula().getId();
		}
		String cuerpo = encabezado + ": \"" + foro.getAsunto() + "\", \n\n";
		cuerpo += "realizado por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". \n\n";
		cuerpo += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
		cuerpo += "Para acceder al foro ";
		String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
		String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.FORO_OPINION,
				pagina.getIdOrganizacion(), pagina.getIdAula(), idComision, null, pagina.isHistorial(), anioHist);
		pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, tipo);
		pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, pagina.getIdAula());
		pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, idsPersonas);
		pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asunto);
		pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
		pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
	}

	// ============================================================ listado de foros

	/**
	 * Tabla de los foros del nivel de la página (los de comisión incluyen los del aula) y, aparte,
	 * los foros grupales; con escritura sobre FORO_ASUNTO, el formulario para agregar o editar.
	 */
	public String generarHtmlTablaAsuntoForo() throws Exception {
		String html = "";
		try {
			// Write permission is evaluated at the page's level. It decides the extra Estado
			// column, the draft legend, the row actions and the edit form.
			boolean escritura = tienePermisoSegunNivelRecursoPermiso(RECURSOS.FORO_ASUNTO, TIPO_PERMISOS.ESCRITURA);
			Vector foros;
			if (pagina instanceof PaginaGrupo)
				foros = new ControlForoGrupo(persistencia).getForosDeUnGrupo(pagina.getIdGrupo(), null, !escritura);
			else if (pagina instanceof PaginaComision)
				foros = controlForo.getAsuntosForoComision(pagina.getIdComision(), pagina.getIdAula(), !escritura);
			else
				foros = controlForo.getAsuntosForo(pagina.getIdAula(), !escritura);

			contenidoForoConfirmaOperacion = new ContenidoForoConfirmaOperacion(pagina);
			ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(pagina);
			ContenidoForo contenidoForo = new ContenidoForo(pagina);

			if (escritura) {
				html += TagsHTML.botonSubmenu("Agregar", "Agregar", "Agregar", ICONO_FA.AGREGAR, "Agregar foro",
						"document.getElementById('DivAgregarForo').style.display='block';document.location.href='#EditarForo';", false, "");
				html += "<br/>\n";
			}
			html += "<ul class=\"leyendaDestacada\">\n";
			html += "  <li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_VERDE + ";\"><label>Foros abiertos</label></li>\n";
			html += "  <li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_AMARILLO + ";\"><label>Con mensajes sin leer</label></li>\n";
			html += "  <li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_ROJO + ";\"><label>Foros cerrados</label></li>\n";
			if (escritura)
				html += "  <li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_GRIS + ";\"><label>Foros en borrador</label></li>\n";
			html += "</ul>\n";

			// The ids are stored in the session in the same order as the rows shown.
			Vector idsForos = new Vector();
			String filas = "";
			for (int i = 0; i < foros.size(); i++) {
				Foro foro = (Foro) foros.elementAt(i);
				idsForos.add(foro.getId());
				filas += generarHtmlFilaForo(foro, contenidoOpinionForo, escritura);
			}
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ID_LISTA_FOROS, idsForos);

			// The header adds a leading idObj column, and Estado only with write permission.
			// generarHtmlFilaForo emits the id cell first and Estado under the same condition, so
			// both must change together.
			String[] columnas = escritura ? new String[] { "Asunto", "Inicio", "Cierre", "Último mensaje", "Sin leer / Total", "Estado" }
					: new String[] { "Asunto", "Inicio", "Cierre", "Último mensaje", "Sin leer / Total" };
			String accionEliminar = "";
			String accionModificar = "";
			if (escritura) {
				accionEliminar = jQueryUIPluginsTablas.accionJSEliminar(contenidoForoConfirmaOperacion.getPathNombrePagina() + "&Accion="
						+ ACCIONES_A_REALIZAR.ELIMINAR + "&idForo=", "");
				accionModificar = jQueryUIPluginsTablas.accionJSModificar(contenidoForo.getPathNombrePagina() + "&EditarForo=SI&idForo=", "", "#EditarForo");
			}
			String otrosBotones = "";
			if (escritura)
				otrosBotones = jQueryUIPluginsTablas.nuevoBoton("Estadisticas", jQueryUIPluginsTablas.accionJSRedireccionar(
						"ver sus estadisticas", new ContenidoForoEstadisticas(pagina).getPathNombrePagina() + "&idForo=", false, ""));
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaForos", escritura, false, true, columnas, 1, "", true, true, false,
					pagina.getPathRaiz(), false, false, false, false, false, false, escritura, accionModificar, escritura, accionEliminar,
					escritura, otrosBotones);
			html += "<table id=\"tablaForos\" class=\"" + ESTILOS_CSS.TABLAS + "\" cellspacing=\"0\" width=\"100%\">\n";
			html += " <thead>\n  <tr>\n   <th>idObj</th>\n";
			for (int i = 0; i < columnas.length; i++)
				html += "   <th><center>" + columnas[i] + "</center></th>\n";
			html += "  </tr>\n </thead>\n <tbody>\n" + filas + " </tbody>\n</table>\n";

			// Group forums are listed apart from the rest, except on group and carrera pages.
			// Their helper commits on success and rolls back on failure, and the error is rethrown
			// to the outer catch.
			if (!(pagina instanceof PaginaGrupo) && !(pagina instanceof PaginaCarrera)) {
				HelperForoGrupo helperForoGrupo = new HelperForoGrupo(pagina);
				try {
					String filasGrupales = helperForoGrupo.generarHTMLTablaForosGrupales();
					helperForoGrupo.commit();
					if (filasGrupales.compareTo("") != 0) {
						html += "<h3>Foros grupales</h3>\n";
						html += "<table id=\"tablaForosGrupales\" class=\"" + ESTILOS_CSS.TABLAS + "\" cellspacing=\"0\" width=\"100%\">\n";
						// This header has 7 columns, or 8 with the Grupo column when the user has
						// write permission.
						html += " <thead>\n  <tr>\n   <th>Id</th><th>Asunto</th><th>Inicio</th><th>Cierre</th><th>Alcance</th>"
								+ "<th>Último mensaje</th><th>Sin leer / Total</th>" + (escritura ? "<th>Grupo</th>" : "") + "\n  </tr>\n </thead>\n";
						html += " <tbody>\n" + filasGrupales + " </tbody>\n</table>\n";
					}
				} catch (Exception e) {
					helperForoGrupo.rollback();
					throw e;
				}
			}
			// The form uses contenidoForoConfirmaOperacion, which is assigned above, so it must be
			// built after that assignment.
			if (escritura)
				html += generarHTMLFormularioForo();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHtmlTablaAsuntoForo");
		}
		return html;
	}

	private String generarHtmlFilaForo(Foro foro, ContenidoOpinionForo contenidoOpinionForo, boolean escritura) throws Exception {
		boolean moderador = esModerador(pagina.getIdPersona(), pagina.getIdAula(), foro.getId());
		int cantMsj = cantidad_OpinionesRespuestas(foro.getId(), moderador);
		int cantSinLeer = cantidadSinLeer_OpinionesRespuestas(foro.getId(), moderador, getUltimoAccesoForo(foro.getId()));
		boolean borrador = foro.getPublicacion().isBorrador();
		String asunto = escaparEtiquetas(foro.getAsunto());
		String html = "  <tr class=\"" + classSegunAccesosForo(borrador, foroAbierto(foro), cantSinLeer, cantMsj) + "\">\n";
		html += "   <td>" + foro.getId() + "</td>\n";
		// The shown subject is shortened to 35 characters; the full subject stays in the title
		// attribute.
		String nombre = escaparEtiquetas(ManejoString.reduceNombre(foro.getAsunto(), 35));
		// The subject links to the opinions only with read or write permission on FORO_OPINION at
		// the forum's own level, or for a moderator. Everyone else sees plain text.
		if (tienePermisoSegunForoRecursoPermiso(foro, RECURSOS.FORO_OPINION, TIPO_PERMISOS.LECTURA)
				|| tienePermisoSegunForoRecursoPermiso(foro, RECURSOS.FORO_OPINION, TIPO_PERMISOS.ESCRITURA) || moderador)
			html += "   <td title=\"" + asunto + "\"><a href=\"" + contenidoOpinionForo.getPathNombrePagina() + "&idForo=" + foro.getId()
					+ "&AsuntoForo=" + URLEncoder.encode(String.valueOf(foro.getAsunto()), "UTF-8") + "\">" + nombre + "</a></td>\n";
		else
			html += "   <td title=\"" + asunto + "\">" + nombre + "</td>\n";
		html += "   <td><center>" + Utils.getStrSqlDate(foro.getPublicacion().getFechaApertura()) + "&nbsp;"
				+ Utils.getHoraTimestamp(foro.getPublicacion().getFechaApertura()) + "</center></td>\n";
		html += "   <td><center>" + Utils.getStrSqlDate(foro.getPublicacion().getFechaCierre()) + "&nbsp;"
				+ Utils.getHoraTimestamp(foro.getPublicacion().getFechaCierre()) + "</center></td>\n";
		html += "   <td title=\"" + escaparEtiquetas(getAutorUltimoMensaje(foro.getId())) + "\"><center>"
				+ Utils.getStrSqlDate(getFechaUltimoMensaje(foro.getId())) + "</center></td>\n";
		html += "   <td><center>" + cantSinLeer + " / " + cantMsj + "</center></td>\n";
		if (escritura)
			html += "   <td><center>" + (borrador ? "Borrador" : "Publicado") + "</center></td>\n";
		html += "  </tr>\n";
		return html;
	}

	/** Formulario de alta o, con EditarForo e idForo, de edición de un foro. */
	private String generarHTMLFormularioForo() throws Exception {
		Foro foro = null;
		Mensaje msjInicial = null;
		String idForo = pagina.getParameter("idForo");
		// Edit mode needs both EditarForo and idForo. A non-numeric idForo throws and leaves the
		// caller's catch to handle it.
		if (pagina.getParameter("EditarForo") != null && idForo != null) {
			foro = controlForo.getForo(new Long(idForo));
			msjInicial = controlForo.getMensajeInicialForo(foro.getId());
		}
		// The select preselects the forum's current publication type, or SIEMPRE for a new forum.
		String tipoPub = foro == null ? TIPO_PUBLICACION.SIEMPRE : foro.getPublicacion().getTipoPublicacion();
		String html = "<a id=\"EditarForo\"></a>\n";
		// The div starts hidden for a new forum, and the Agregar button opens it. In edit mode it
		// starts visible.
		html += "<div id=\"DivAgregarForo\" style=\"display:" + (foro == null ? "none" : "block") + "\">\n";
		html += "<form action=\"" + contenidoForoConfirmaOperacion.getPathNombrePagina() + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"formForo\" id=\"formForo\">\n";
		html += "<fieldset><legend>" + (foro == null ? "Agregar foro" : "Editar foro") + "</legend>\n";
		html += TagsHTML.inputHidden("Accion", "", foro == null ? ACCIONES_A_REALIZAR.AGREGAR : ACCIONES_A_REALIZAR.MODIFICAR);
		html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_AULA, "", getTipoAulaPagina());
		if (foro != null)
			html += TagsHTML.inputHidden("idForo", "", foro.getId().toString());
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "T&iacute;tulo", PARAMETROS_PAGINAS.ASUNTO_FORO,
				TagsHTML.inputText(PARAMETROS_PAGINAS.ASUNTO_FORO, "", foro == null ? "" : foro.getAsunto(), "", "255", "", true, "", false, false),
				false, false, "");
		String opciones = "";
		String[][] tipos = { { TIPO_PUBLICACION.SIEMPRE, TIPO_PUBLICACION.TEXTO_SIEMPRE },
				{ TIPO_PUBLICACION.FECHAS_INICIO_FIN, TIPO_PUBLICACION.TEXTO_FECHAS_INICIO_FIN },
				{ TIPO_PUBLICACION.DESDE_FECHA, TIPO_PUBLICACION.TEXTO_DESDE_FECHA },
				{ TIPO_PUBLICACION.HASTA_FECHA, TIPO_PUBLICACION.TEXTO_HASTA_FECHA } };
		for (int i = 0; i < tipos.length; i++)
			opciones += "<option value=\"" + tipos[i][0] + "\"" + (tipos[i][0].compareTo(tipoPub) == 0 ? " selected" : "") + ">" + tipos[i][1] + "</option>";
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Publicaci&oacute;n", "tipoPublicacion",
				TagsHTML.inputSelect("tipoPublicacion", "", "", "", "", "", false, "", false, opciones), false, false, "");
		String fIni = foro == null ? "" : fechaHoraForm(foro.getPublicacion().getFechaApertura());
		String fFin = foro == null ? "" : fechaHoraForm(foro.getPublicacion().getFechaCierre());
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desde (dd/mm/aaaa hh:mm)", PARAMETROS_PAGINAS.FORO_FECHA_INICIO,
				TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FORO_FECHA_INICIO, "", fIni, false, false, false), false, false, "");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Hasta (dd/mm/aaaa hh:mm)", PARAMETROS_PAGINAS.FORO_FECHA_FIN,
				TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FORO_FECHA_FIN, "", fFin, false, false, false), false, false, "");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Estado", PARAMETROS_PAGINAS.ESTADO_FORO,
				TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.ESTADO_FORO, "", "borrador", "", "", "", "",
						foro != null && foro.getPublicacion().isBorrador(), "", false, "Guardar como borrador"), false, false, "");
		html += "<b>Mensaje inicial</b><br/>\n";
		html += CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.CONTENIDO_MENSAJE, "editorCKE", msjInicial == null ? "" : msjInicial.getContenido(),
				pagina.getPathJavaScript(), 640, 10, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), true);
		if (msjInicial != null && msjInicial.getAdjuntos() != null) {
			Iterator it = msjInicial.getAdjuntos().iterator();
			while (it.hasNext()) {
				Archivo arch = (Archivo) it.next();
				// Each checked attachment is sent as idsArchEliminar, which editarForoYMsjInicial
				// reads.
				html += TagsHTML.inputCheckbox("idsArchEliminar", "", arch.getId().toString(), "", "", "", "", false, "", false,
						"Eliminar " + escaparEtiquetas(arch.getNombreReal()));
			}
		}
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Adjuntar", "uploadfile",
				"<input type=\"file\" name=\"uploadfile\" id=\"uploadfile\" multiple=\"multiple\" />", false, false, "");
		html += "<center><input type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"Guardar\" /></center>\n";
		html += "</fieldset>\n</form>\n</div>\n";
		return html;
	}

	private String fechaHoraForm(Timestamp fecha) {
		if (fecha == null)
			return "";
		return Utils.getStrSqlDate(fecha) + " " + Utils.getHoraTimestamp(fecha);
	}

	// ============================================================ opiniones de un foro

	/**
	 * Página de opiniones: registra el acceso al foro, muestra el mensaje inicial, la búsqueda y
	 * las opiniones con sus respuestas y comentarios.
	 */
	public String generarHTMLForoOpiniones(Long idForo) throws Exception {
		String html = "";
		try {
			Foro foro = controlForo.getForo(idForo);
			boolean moderador = esModerador(pagina.getIdPersona(), pagina.getIdAula(), idForo);
			// Los mensajes nuevos se cuentan desde el acceso anterior al que se registra ahora.
			Timestamp ultimoAcceso = getUltimoAccesoForo(idForo);
			ControlGeneral ctrlGral = new ControlGeneral(persistencia, getConexionSQL());
			Long idSeg = ctrlGral.elementoDeRecursoRegistrarAcceso(RECURSOS.FORO_OPINION, pagina.getIdPersona(),
					pagina.getRemoteHost(), idForo);

			ContenidoForo contenidoForo = new ContenidoForo(pagina);
			// The access id rides on the back link so that marcarMensajesHijos closes this same
			// access record. Its egress time then becomes the reference point for later unread
			// counts.
			String volver = contenidoForo.getPathNombrePagina() + "&idSegAccesoRec=" + idSeg;
			String botones = UtilsGetHtmlResponsivo.getRefTextoBoton("Volver a los foros", ICONO_FA.RESTAURAR_MSJ, volver, "");
			ContenidoImprimirOpiniones contenidoImprimir = new ContenidoImprimirOpiniones(pagina);
			botones += "&nbsp;" + UtilsGetHtmlResponsivo.getRefTextoBoton("Imprimir", ICONO_FA.IMPRIMIR,
					contenidoImprimir.getPathNombrePagina() + "&idForo=" + idForo, "", true);
			if (moderador)
				botones += "&nbsp;" + UtilsGetHtmlResponsivo.getRefTextoBoton("Estad&iacute;sticas", ICONO_FA.HERR_ESTADISTICAS,
						new ContenidoForoEstadisticas(pagina).getPathNombrePagina() + "&idForo=" + idForo, "");
			html += "<p>" + botones + "</p>\n";
			html += TagsHTML.inputHidden("idSegAccesoRec", "", idSeg.toString());

			String periodo = "Desde " + fechaHoraForm(foro.getPublicacion().getFechaApertura());
			if (foro.getPublicacion().getFechaCierre() != null)
				periodo += " hasta " + fechaHoraForm(foro.getPublicacion().getFechaCierre());
			// The period always shows the opening date. The closing date is shown only when there
			// is one.
			if (!((Boolean) foroAbierto(foro)).booleanValue())
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "El foro no est&aacute; abierto. " + periodo);
			else
				html += "<p><small>" + periodo + "</small></p>\n";

			Mensaje inicial = controlForo.getMensajeInicialForo(idForo);
			if (inicial != null) {
				html += "<div class=\"card\"><div class=\"card-body\">\n";
				html += "<b>" + escaparEtiquetas(inicial.getPersona().getNombreYApellido()) + "</b> <small>"
						+ fechaHoraForm(inicial.getFecha()) + "</small><br/>\n";
				html += inicial.getContenido() + getHTMLAdjuntos(inicial, idForo) + "\n</div></div><br/>\n";
			}

			// The add button loads the form into divAgregarMensaje without leaving the page.
			if (puedeOpinar(foro, moderador)) {
				String paginaAgregar = new ContenidoAgregarProcesarOpinionForo(pagina).getPathNombrePagina() + "&"
						+ PARAMETROS_PAGINAS.ACCION_FORO + "=AGREGAR_EDITAR_MSJ&idForo=" + idForo + "&"
						+ PARAMETROS_PAGINAS.TIPO_OPINION_FORO + "=OPINION";
				html += TagsHTML.botonSubmenu("AgregarOpinion", "AgregarOpinion", "Agregar", ICONO_FA.AGREGAR, "Agregar opini&oacute;n",
						"$('#divAgregarMensaje').load('" + paginaAgregar + "');", false, "");
			}
			html += "<div id=\"divAgregarMensaje\"></div>\n";
			html += generarHTMLBusquedaMensajes(idForo);
			html += "<div id=\"mensajesDelForo\">\n" + generarHTMLMensajesDelForo(idForo, ultimoAcceso) + "</div>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLForoOpiniones");
		}
		return html;
	}

	/**
	 * Moderators may post even when the forum is closed or when they lack write permission on
	 * FORO_OPINION.
	 */
	private boolean puedeOpinar(Foro foro, boolean moderador) throws Exception {
		if (moderador)
			return true;
		return ((Boolean) foroAbierto(foro)).booleanValue()
				&& tienePermisoSegunForoRecursoPermiso(foro, RECURSOS.FORO_OPINION, TIPO_PERMISOS.ESCRITURA);
	}

	private String getPathAjaxMensajes(Long idForo) {
		return new ContenidoAgregarProcesarOpinionForo(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ACCION_FORO + "=";
	}

	private String generarHTMLBusquedaMensajes(Long idForo) {
		String url = getPathAjaxMensajes(idForo) + "ACTUALIZAR_TODOS_MSJ&idForo=" + idForo;
		String html = "<form id=\"busquedaForo\" name=\"busquedaForo\" onsubmit=\"$('#mensajesDelForo').load('" + url
				+ "&'+$('#busquedaForo').serialize()); return false;\">\n";
		html += "<fieldset><legend>Buscar</legend>\n";
		html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
				"Autor " + TagsHTML.inputText(PARAMETROS_PAGINAS.BUSQUEDA_AUTOR, "", "", "", "100", "", false, "", false, false),
				"Texto " + TagsHTML.inputText(PARAMETROS_PAGINAS.BUSQUEDA_TEXTO, "", "", "", "100", "", false, "", false, false));
		html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
				"Desde (dd/mm/aaaa) " + TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.BUSQUEDA_FECHA_INI, "", "", false, false, false),
				"Hasta (dd/mm/aaaa) " + TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.BUSQUEDA_FECHA_FIN, "", "", false, false, false));
		String orden = "<option value=\"ascending\">M&aacute;s antiguos primero</option><option value=\"descending\">M&aacute;s recientes primero</option>";
		html += "Orden " + TagsHTML.inputSelect(PARAMETROS_PAGINAS.ORDEN_MENSAJES, "", "", "", "", "", false, "", false, orden);
		html += "<center><input type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" value=\"Buscar\" /></center>\n";
		html += "</fieldset></form>\n";
		return html;
	}

	/**
	 * Opiniones de primer nivel (sin el mensaje inicial) según los filtros de búsqueda del pedido,
	 * cada una con sus respuestas y su comentario.
	 */
	public String generarHTMLActualizarMensajesDelForo(Long idForo) throws Exception {
		return generarHTMLMensajesDelForo(idForo, getUltimoAccesoForo(idForo));
	}

	private String generarHTMLMensajesDelForo(Long idForo, Timestamp ultimoAcceso) throws Exception {
		String html = "";
		try {
			Foro foro = controlForo.getForo(idForo);
			boolean moderador = esModerador(pagina.getIdPersona(), pagina.getIdAula(), idForo);
			String autor = parametro(PARAMETROS_PAGINAS.BUSQUEDA_AUTOR);
			String texto = parametro(PARAMETROS_PAGINAS.BUSQUEDA_TEXTO);
			String orden = parametro(PARAMETROS_PAGINAS.ORDEN_MENSAJES);
			// Any value other than "descending", including an empty one, falls back to ascending.
			if (orden.compareTo("descending") != 0)
				orden = "ascending";
			Timestamp desde = null;
			Timestamp hasta = null;
			// The date filter applies only when both ends are given; one date on its own is
			// ignored. The upper bound is pushed to the end of that day so messages from that date
			// are included.
			if (parametro(PARAMETROS_PAGINAS.BUSQUEDA_FECHA_INI).length() > 0 && parametro(PARAMETROS_PAGINAS.BUSQUEDA_FECHA_FIN).length() > 0) {
				desde = Utils.getTimestampDeFecha(parametro(PARAMETROS_PAGINAS.BUSQUEDA_FECHA_INI));
				hasta = Utils.finDia(Utils.getTimestampDeFecha(parametro(PARAMETROS_PAGINAS.BUSQUEDA_FECHA_FIN)));
			}
			// A cantidad of -1 means no page size, so every opinion is returned and no "more" link
			// is shown. A non-numeric cantidad or indiceMenor throws, and the error goes to the
			// catch below.
			int cantidad = -1;
			int indiceMenor = 0;
			if (parametro(PARAMETROS_PAGINAS.CANTIDAD_MENSAJES).length() > 0)
				cantidad = Integer.parseInt(parametro(PARAMETROS_PAGINAS.CANTIDAD_MENSAJES));
			if (parametro("indiceMenor").length() > 0)
				indiceMenor = Integer.parseInt(parametro("indiceMenor"));
			Vector opiniones = controlForo.getOpinionesForoPrimerNivel(idForo, autor, texto, desde, hasta, orden, indiceMenor,
					indiceMenor + cantidad, moderador, pagina.getIdPersona(), cantidad);

			boolean opinar = puedeOpinar(foro, moderador);
			if (opiniones.size() == 0)
				html += "<p>No hay opiniones" + (autor.length() + texto.length() > 0 || desde != null ? " que cumplan con la b&uacute;squeda" : "") + ".</p>\n";
			for (int i = 0; i < opiniones.size(); i++) {
				Mensaje msj = (Mensaje) opiniones.elementAt(i);
				html += generarHTMLMensaje(msj, foro, moderador, opinar, ultimoAcceso);
			}
			// The next page starts where this one ended. For example, with cantidad 10 and
			// indiceMenor 0, the link asks for indiceMenor 10. isUltimo is read from the same
			// controlForo right after the query.
			if (cantidad > 0 && !controlForo.isUltimo()) {
				String url = getPathAjaxMensajes(idForo) + "ACTUALIZAR_TODOS_MSJ&idForo=" + idForo + "&"
						+ PARAMETROS_PAGINAS.CANTIDAD_MENSAJES + "=" + cantidad + "&indiceMenor=" + (indiceMenor + cantidad);
				html += "<div><a href=\"#\" onclick=\"$(this).parent().load('" + url + "'); return false;\">Ver m&aacute;s opiniones</a></div>\n";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLMensajesDelForo");
		}
		return html;
	}

	private String parametro(String nombre) {
		String valor = pagina.getParameter(nombre);
		return valor == null ? "" : valor.trim();
	}

	/** Un mensaje (dentro de su div, para actualizarlo por ajax) con sus respuestas y comentario. */
	public String generarHtmlActualizarMensajeForo(Long idForo, Long idMensaje) throws Exception {
		String html = "";
		try {
			Foro foro = controlForo.getForo(idForo);
			boolean moderador = esModerador(pagina.getIdPersona(), pagina.getIdAula(), idForo);
			Mensaje msj = (Mensaje) persistencia.getObjectoPorId("persistencia.dominio.Mensaje", idMensaje);
			html = generarHTMLMensaje(msj, foro, moderador, puedeOpinar(foro, moderador), getUltimoAccesoForo(idForo));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHtmlActualizarMensajeForo");
		}
		return html;
	}

	private String generarHTMLMensaje(Mensaje msj, Foro foro, boolean moderador, boolean opinar, Timestamp ultimoAcceso) throws Exception {
		Long idForo = foro.getId();
		boolean propio = msj.getPersona().getId().equals(pagina.getIdPersona());
		// A message counts as new when someone else wrote it after the reader's previous access,
		// or when the reader has no previous access to this forum. The reader's own messages are
		// never marked as new.
		boolean nuevo = !propio && (ultimoAcceso == null || msj.getFecha().after(ultimoAcceso));
		String url = getPathAjaxMensajes(idForo);
		// The "mensajeForo_<id>" div is the target that the delete, recover and comment requests
		// replace. Its id pattern must match the one used in
		// generarHTMLAgregarEditarComentarioMensaje.
		String div = "mensajeForo_" + msj.getId();
		// Replies are rendered inside their parent's card body. The 20px margin therefore adds up
		// with depth: a reply to a reply sits 40px from the opinion.
		String html = "<div id=\"" + div + "\" class=\"card\" style=\"margin-left:" + (msj.getMsjPadre() == null ? 0 : 20) + "px\">\n";
		html += "<div class=\"card-body\">\n";
		if (nuevo)
			html += "<i class=\"" + ICONO_FA.NUEVO_MSJ_FORO + "\" title=\"Mensaje nuevo\"></i> ";
		if (msj.getTitulo() != null && msj.getTitulo().compareTo("") != 0)
			html += "<b>" + escaparEtiquetas(msj.getTitulo()) + "</b><br/>\n";
		html += "<small>" + escaparEtiquetas(msj.getPersona().getNombreYApellido()) + " - " + fechaHoraForm(msj.getFecha()) + "</small><br/>\n";
		if (msj.isEliminado())
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Mensaje eliminado por el moderador.");
		html += "<div>" + msj.getContenido() + getHTMLAdjuntos(msj, idForo) + "</div>\n";

		Mensaje valoracion = controlForo.getValoracionDeMensaje(idForo, msj.getId());
		if (valoracion != null)
			html += "<div class=\"" + ESTILOS_CSS.FILA_TABLA_AMARILLO + "\"><small><b>Comentario de "
					+ escaparEtiquetas(valoracion.getPersona().getNombreYApellido()) + ":</b></small> " + valoracion.getContenido() + "</div>\n";

		String accionesUrl = "&idForo=" + idForo + "&" + PARAMETROS_PAGINAS.ID_MENSAJE_ACTUALIZAR + "=" + msj.getId();
		String acciones = "";
		// Replying needs opinar. Commenting and recovering are only for moderators. Deleting is
		// open to moderators and to the message's author. Deleted messages offer nothing but
		// Recuperar.
		if (opinar && !msj.isEliminado())
			acciones += "<a href=\"#\" onclick=\"$('#divResponder_" + msj.getId() + "').load('" + url + "AGREGAR_EDITAR_MSJ&idForo=" + idForo
					+ "&" + PARAMETROS_PAGINAS.ID_MENSAJE_PADRE + "=" + msj.getId() + "&" + PARAMETROS_PAGINAS.TIPO_OPINION_FORO
					+ "=RESPUESTA'); return false;\">Responder</a> ";
		if (moderador && !msj.isEliminado())
			acciones += "<a href=\"#\" onclick=\"$('#divResponder_" + msj.getId() + "').load('" + url + "AGREGAR_EDITAR_MSJ&idForo=" + idForo
					+ "&" + PARAMETROS_PAGINAS.ID_MENSAJE_PADRE + "=" + msj.getId() + "&" + PARAMETROS_PAGINAS.TIPO_OPINION_FORO
					+ "=VALORACION'); return false;\">Comentar</a> ";
		if ((moderador || propio) && !msj.isEliminado())
			acciones += "<a href=\"#\" onclick=\"if(confirm('¿Esta seguro que desea eliminar el mensaje?')) $('#" + div + "').load('" + url
					+ "ELIMINAR&idMensaje=" + msj.getId() + accionesUrl + "'); return false;\">Eliminar</a> ";
		if (moderador && msj.isEliminado())
			acciones += "<a href=\"#\" onclick=\"$('#" + div + "').load('" + url + "RECUPERAR&idMensaje=" + msj.getId() + accionesUrl
					+ "'); return false;\">Recuperar</a> ";
		if (acciones.length() > 0)
			html += "<p><small>" + acciones + "</small></p>\n";
		html += "<div id=\"divResponder_" + msj.getId() + "\"></div>\n";

		Vector respuestas = controlForo.getOpinionesDeMsjPadre(idForo, msj.getId(), moderador, pagina.getIdPersona(), "ascending");
		for (int i = 0; i < respuestas.size(); i++)
			html += generarHTMLMensaje((Mensaje) respuestas.elementAt(i), foro, moderador, opinar, ultimoAcceso);
		html += "</div>\n</div>\n";
		return html;
	}

	private String getHTMLAdjuntos(Mensaje msj, Long idForo) {
		if (msj.getAdjuntos() == null || msj.getAdjuntos().isEmpty())
			return "";
		ContenidoOpinionForo contenido = new ContenidoOpinionForo(pagina);
		contenido.setIdForo(idForo);
		String carpeta = contenido.getPathCarpetaArchivosRecurso(false);
		String html = "<br/><small>Adjuntos: ";
		Iterator it = msj.getAdjuntos().iterator();
		while (it.hasNext()) {
			Archivo arch = (Archivo) it.next();
			// Links point to the stored file name in the forum folder; the real name is what the
			// user sees.
			html += UtilsGetHtmlResponsivo.getRefArchivo(escaparEtiquetas(arch.getNombreReal()), carpeta + "/" + arch.getNombre(),
					escaparEtiquetas(arch.getNombreReal())) + " ";
		}
		return html + "</small>\n";
	}

	/** Formulario de una opinión o respuesta; se envía a la confirmación de opiniones. */
	public String generarHTMLAgregarMensajeForo(Long idForo, Long idMensajePadre, String tipoOpinion) throws Exception {
		String html = "";
		try {
			String titulo = "";
			String leyenda = "Nueva opini&oacute;n";
			if (idMensajePadre != null) {
				Mensaje padre = (Mensaje) persistencia.getObjectoPorId("persistencia.dominio.Mensaje", idMensajePadre);
				// A parent with no title gives the reply the title "Re: ".
				titulo = "Re: " + (padre.getTitulo() == null ? "" : padre.getTitulo());
				leyenda = "Respuesta a " + escaparEtiquetas(padre.getPersona().getNombreYApellido());
			}
			ContenidoOpinionForoConfirmaOperacion confirma = new ContenidoOpinionForoConfirmaOperacion(pagina);
			// The form id includes the parent message id, so reply forms open under different
			// messages do not clash.
			String idForm = "formMensaje" + (idMensajePadre == null ? "" : idMensajePadre.toString());
			html += "<form action=\"" + confirma.getPathNombrePagina() + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"" + idForm
					+ "\" id=\"" + idForm + "\">\n";
			html += "<fieldset><legend>" + leyenda + "</legend>\n";
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.AGREGAR);
			html += TagsHTML.inputHidden("idForo", "", idForo.toString());
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_OPINION_FORO, "", tipoOpinion);
			if (idMensajePadre != null)
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_MENSAJE_PADRE, "", idMensajePadre.toString());
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "T&iacute;tulo", PARAMETROS_PAGINAS.TITULO_MENSAJE,
					TagsHTML.inputText(PARAMETROS_PAGINAS.TITULO_MENSAJE, "", titulo, "", "255", "", false, "", false, false), false, false, "");
			html += TagsHTML.inputTextarea(PARAMETROS_PAGINAS.CONTENIDO_MENSAJE, "", "", "60", "8", "", true, false);
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Adjuntar", "uploadfile",
					"<input type=\"file\" name=\"uploadfile\" id=\"uploadfile\" multiple=\"multiple\" />", false, false, "");
			html += "<center><input type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"Enviar\" /> "
					+ "<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
					+ "\" value=\"Cancelar\" onclick=\"$(this).closest('form').remove();\" /></center>\n";
			html += "</fieldset></form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLAgregarMensajeForo");
		}
		return html;
	}

	/** Formulario del comentario del moderador sobre un mensaje; al enviarlo se actualiza el mensaje. */
	public String generarHTMLAgregarEditarComentarioMensaje(Long idForo, Long idMensaje) throws Exception {
		String html = "";
		try {
			Mensaje valoracion = controlForo.getValoracionDeMensaje(idForo, idMensaje);
			String idForm = "formComentario" + idMensaje;
			String url = getPathAjaxMensajes(idForo) + "PROCESAR_ACTUALIZAR_VAL";
			// The comment is posted by ajax, and the response replaces the whole message div,
			// including its replies.
			html += "<form name=\"" + idForm + "\" id=\"" + idForm + "\" onsubmit=\"$.post('" + url + "', $('#" + idForm
					+ "').serialize(), function(r){ $('#mensajeForo_" + idMensaje + "').replaceWith(r); }); return false;\">\n";
			html += "<fieldset><legend>Comentario</legend>\n";
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.AGREGAR);
			html += TagsHTML.inputHidden("idForo", "", idForo.toString());
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_MENSAJE_PADRE, "", idMensaje.toString());
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_MENSAJE_ACTUALIZAR, "", idMensaje.toString());
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TITULO_MENSAJE, "", "Comentario");
			html += TagsHTML.inputTextarea(PARAMETROS_PAGINAS.CONTENIDO_MENSAJE, "", valoracion == null ? "" : valoracion.getContenido(),
					"60", "4", "", true, false);
			html += "<center><input type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"Guardar\" /></center>\n";
			html += "</fieldset></form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLAgregarEditarComentarioMensaje");
		}
		return html;
	}

	// ============================================================ estadísticas e impresión

	/** Por participante: opiniones, respuestas, comentarios recibidos y fecha del último mensaje. */
	public String generarHtmlTablaEstadisticasOpinionesForo(Long idForo) throws Exception {
		String html = "";
		try {
			Foro foro = controlForo.getForo(idForo);
			Mensaje inicial = controlForo.getMensajeInicialForo(idForo);
			// Comments (valoracion) are excluded from the statistics, and the initial message is
			// skipped below.
			Vector mensajes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha ascending",
					"foro.id == " + idForo + " && valoracion == false");
			Hashtable filas = new Hashtable();
			Vector orden = new Vector();
			for (int i = 0; i < mensajes.size(); i++) {
				Mensaje msj = (Mensaje) mensajes.elementAt(i);
				if (inicial != null && msj.getId().equals(inicial.getId()))
					continue;
				Long idPers = msj.getPersona().getId();
				Object[] fila = (Object[]) filas.get(idPers);
				if (fila == null) {
					fila = new Object[] { msj.getPersona().getNombreYApellido(), new int[3], null };
					filas.put(idPers, fila);
					// Rows keep the order in which each participant first posted.
					orden.add(idPers);
				}
				int[] cant = (int[]) fila[1];
				// cant[0] counts top-level opinions, cant[1] counts replies, and cant[2] counts
				// messages of this person that received a comment. Total is cant[0] + cant[1]
				// only. For example, 2 opinions and 1 reply with one of them commented give 2, 1,
				// 1, 3.
				cant[msj.getMsjPadre() == null ? 0 : 1]++;
				if (controlForo.getValoracionDeMensaje(idForo, msj.getId()) != null)
					cant[2]++;
				// Messages arrive ordered by ascending date, so the last one assigned is this
				// person's latest message.
				fila[2] = msj.getFecha();
			}
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Foro", escaparEtiquetas(foro.getAsunto()), false, "");
			String[] columnas = { "Participante", "Opiniones", "Respuestas", "Comentados", "Total", "Último mensaje" };
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaEstadisticasForo", false, false, true, columnas, 1, "", true, true, false,
					pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");
			html += "<table id=\"tablaEstadisticasForo\" class=\"" + ESTILOS_CSS.TABLAS + "\" cellspacing=\"0\" width=\"100%\">\n";
			html += " <thead>\n  <tr>\n   <th>idObj</th>\n";
			for (int i = 0; i < columnas.length; i++)
				html += "   <th><center>" + columnas[i] + "</center></th>\n";
			html += "  </tr>\n </thead>\n <tbody>\n";
			for (int i = 0; i < orden.size(); i++) {
				Object[] fila = (Object[]) filas.get(orden.elementAt(i));
				int[] cant = (int[]) fila[1];
				html += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + orden.elementAt(i) + "</td><td>"
						+ escaparEtiquetas((String) fila[0]) + "</td><td><center>" + cant[0] + "</center></td><td><center>" + cant[1]
						+ "</center></td><td><center>" + cant[2] + "</center></td><td><center>" + (cant[0] + cant[1])
						+ "</center></td><td><center>" + fechaHoraForm((Timestamp) fila[2]) + "</center></td></tr>\n";
			}
			html += " </tbody>\n</table>\n";
			html += "<p>" + UtilsGetHtmlResponsivo.getRefTextoBoton("Volver al foro", ICONO_FA.RESTAURAR_MSJ,
					new ContenidoOpinionForo(pagina).getPathNombrePagina() + "&idForo=" + idForo, "") + "</p>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHtmlTablaEstadisticasOpinionesForo");
		}
		return html;
	}

	/** Versión para imprimir del foro del parámetro idForo: mensaje inicial y todas las opiniones. */
	public String imprimirMensajes() throws Exception {
		String html = "";
		try {
			Long idForo = new Long(pagina.getParameter("idForo"));
			Foro foro = controlForo.getForo(idForo);
			boolean moderador = esModerador(pagina.getIdPersona(), pagina.getIdAula(), idForo);
			html += "<h2>" + escaparEtiquetas(foro.getAsunto()) + "</h2>\n";
			Mensaje inicial = controlForo.getMensajeInicialForo(idForo);
			// The initial message is printed without replies; top-level opinions are printed after
			// it, each with its own replies.
			if (inicial != null)
				html += imprimirMensaje(inicial, idForo, moderador, 0, false);
			// Indexes 0 to 0 with cantidad -1 request every top-level opinion, with no paging.
			Vector opiniones = controlForo.getOpinionesForoPrimerNivel(idForo, "", "", null, null, "ascending", 0, 0, moderador,
					pagina.getIdPersona(), -1);
			for (int i = 0; i < opiniones.size(); i++)
				html += imprimirMensaje((Mensaje) opiniones.elementAt(i), idForo, moderador, 0, true);
			html += "<script type=\"text/javascript\">window.print();</script>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "imprimirMensajes");
		}
		return html;
	}

	private String imprimirMensaje(Mensaje msj, Long idForo, boolean moderador, int nivel, boolean conRespuestas) throws Exception {
		// The divs close before their replies, so indentation comes only from nivel: 20px per
		// level, for example 40px at nivel 2.
		String html = "<div style=\"margin-left:" + (nivel * 20) + "px;border-bottom:1px solid #ccc\">\n";
		if (msj.getTitulo() != null && msj.getTitulo().compareTo("") != 0)
			html += "<b>" + escaparEtiquetas(msj.getTitulo()) + "</b><br/>\n";
		html += "<i>" + escaparEtiquetas(msj.getPersona().getNombreYApellido()) + " - " + fechaHoraForm(msj.getFecha()) + "</i><br/>\n";
		html += msj.getContenido() + "\n</div>\n";
		if (conRespuestas) {
			Vector respuestas = controlForo.getOpinionesDeMsjPadre(idForo, msj.getId(), moderador, pagina.getIdPersona(), "ascending");
			for (int i = 0; i < respuestas.size(); i++)
				html += imprimirMensaje((Mensaje) respuestas.elementAt(i), idForo, moderador, nivel + 1, true);
		}
		return html;
	}

	/** Escapa las etiquetas y comillas; deja las entidades (&aacute;...) con que se guardan los textos. */
	private static String escaparEtiquetas(String texto) {
		// Only tags and quotes are escaped and '&' is left as is, so entities that are already
		// stored stay readable. For example, "a<b &aacute;" becomes "a&lt;b &aacute;".
		if (texto == null)
			return "";
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
