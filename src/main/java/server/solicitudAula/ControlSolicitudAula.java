/*
 * Manages classroom requests (SolicitudAula) from the request form through to the creation of the
 * course they ask for. crearSolicitud and actualizarSolicitud both send the form data through
 * cargarDatosSolicitud. That method builds the responsible teacher, the teaching team, the
 * commissions and their teacher links, the clone mapping and the requested tools with their
 * migration flags. actualizarSolicitud first deletes the children it will rebuild, then stores the
 * web master data and calls procesarSolicitudes, so saving an edit also creates the course.
 * procesarSolicitudes either marks requests Eliminado or calls crearAulaDeSolicitud, which builds
 * the Curso, its commissions, tools, permissions, participants and folders. migrar and
 * enviarMailConfirmacionDeCreacion skip any request that has no created course.
 */
package server.solicitudAula;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.CONSTANTES_FINALES;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.ESTADO_SOLICITUDES_AULAS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.io.File;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Biblioteca;
import persistencia.dominio.ClonarInfoComision;
import persistencia.dominio.Comision;
import persistencia.dominio.ComisionSolicitud;
import persistencia.dominio.ComisionSolicitudDocenteAula;
import persistencia.dominio.Curso;
import persistencia.dominio.DatosCreacionAula;
import persistencia.dominio.DocenteSolicitado;
import persistencia.dominio.Enlace;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.EstadoSolicitudAula;
import persistencia.dominio.InscripcionOnLine;
import persistencia.dominio.Material;
import persistencia.dominio.MigrandoMaterial;
import persistencia.dominio.MigrandoRecurso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.RecursoSolicitado;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.SolicitudDocenteAula;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoLicenciaMaterial;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.Singleton;
import server.material.ControlMaterial;
import server.secretaria.aula.ControlCrearAula1;
import server.secretaria.aula.ControlHerramientasAula;
import server.secretaria.aula.ControlPlantillaPermiso;
import server.secretaria.aulaPublica.CreaPermisosAulaPublica;

import utils.Utils;
import utils.mail.EnviarMailGmail;

/**
 * Solicitudes de aulas: se crean y modifican desde el formulario de solicitud, se listan por
 * estado y tipo (nueva, clonada, estandar, publica) y el web master las acepta (creando el aula),
 * las elimina o cambia su estado.
 */
public class ControlSolicitudAula extends Control {

	/**
	 * Keeps the persistence layer that every lookup, filter query and hacerPersistente call in
	 * this class goes through.
	 */
	public ControlSolicitudAula(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	/**
	 * Escapes a value for use inside a double-quoted literal of a persistence filter string.
	 * Backslashes are doubled first, so the backslashes added in front of quotes are not doubled
	 * again: a"b becomes a\"b. Null comes back as null, and appending it writes the text null into
	 * the filter.
	 */
	private static String literal(String valor) {
		if (valor == null)
			return null;
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Exact, case-sensitive test for "SI". Null, "Si" and "si" are all false, which is why
	 * actualizarDatosIngresadosPorWM tests for "Si" with its own comparisons.
	 */
	private static boolean esSI(String valor) {
		return valor != null && valor.compareTo("SI") == 0;
	}

	/**
	 * Escapes text for the HTML messages returned by procesarSolicitudes. The ampersand is
	 * replaced first so the entities added afterwards are not escaped twice: Fisica & Quimica <1>
	 * becomes Fisica &amp; Quimica &lt;1&gt;.
	 */
	private static String html(String valor) {
		if (valor == null)
			return null;
		return valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	// ------------------------------------------------------------------ consultas

	public SolicitudAula getSolicitudAula(Long idSolicitudAula) throws Exception {
		// Loads a request by primary key. Of the callers in this class, only getRecursoSolicitado
		// checks the result for null; the others go straight on to use it.
		return (SolicitudAula) persistencia.getObjectoPorId("persistencia.dominio.SolicitudAula", idSolicitudAula);
	}

	/**
	 * Solicitudes del tipo (nueva, clonada, estandar, publica) en el estado pedido; el estado
	 * TODAS no filtra por estado. Con idFacultad solo las de esa organizacion. Ordenadas por fecha
	 * de solicitud.
	 */
	public Vector<SolicitudAula> getSolicitudesAulas(String estado, String tipoSolicitud, Long idFacultad) throws Exception {
		try {
			// The type is always filtered through the description of the linked
			// EstadoSolicitudAula, so the list only holds requests of the type asked for.
			String filtro = new StringBuffer("estadoSolicitudAula.descripcion == \"").append(literal(tipoSolicitud)).append("\"").toString();
			// A null estado or TODAS adds no state clause. With estado "Correcta", tipo "nueva"
			// and idFacultad 7, the filter reads estadoSolicitudAula.descripcion == "nueva" &&
			// estadoSolicitud == "Correcta" && idFacultad == 7.
			if (estado != null && estado.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) != 0)
				filtro += " && estadoSolicitud == \"" + literal(estado) + "\"";
			if (idFacultad != null)
				filtro += " && idFacultad == " + idFacultad;
			// The second argument, fechaSolicitud, is the ordering field for the results.
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SolicitudAula", "fechaSolicitud", filtro);
		} catch (Exception ex) {
			// Failures are passed to Utils.generarExcepcion. If that call returns, the caller gets
			// null rather than an empty list.
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getSolicitudesAulas");
		}
		return null;
	}

	/**
	 * Returns the first TipoRecurso with that exact name, or null when there is none. The public
	 * shortcuts below use it, and so does crearAulaDeSolicitud for the mandatory tools and for
	 * Calificaciones.
	 */
	private TipoRecurso obtenerTipoRecurso(String nombre) throws Exception {
		Vector tipos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso",
				"nombre == \"" + literal(nombre) + "\"");
		if (tipos.isEmpty())
			return null;
		return (TipoRecurso) tipos.elementAt(0);
	}

	/**
	 * Each of these shortcuts passes one TIPO_RECURSO name to obtenerTipoRecurso, so each can
	 * return null when that row is missing.
	 */
	public TipoRecurso obtenerTipoRecursoMateriales() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.MATERIALES);
	}

	public TipoRecurso obtenerTipoRecursoActividades() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.ACTIVIDADES);
	}

	public TipoRecurso obtenerTipoRecursoEvaluaciones() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.EVALUACIONES);
	}

	public TipoRecurso obtenerTipoRecursoForo() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.FORO);
	}

	public TipoRecurso obtenerTipoRecursoNoticias() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.NOTICIAS);
	}

	public TipoRecurso obtenerTipoRecursoFaq() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.FAQ);
	}

	public TipoRecurso obtenerTipoRecursoPizarron() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.PIZARRON);
	}

	public TipoRecurso obtenerTipoRecursoCalendario() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.CALENDARIO);
	}

	public TipoRecurso obtenerTipoRecursoInformacion() throws Exception {
		return obtenerTipoRecurso(TIPO_RECURSO.INFORMACION);
	}

	/**
	 * Tipos de recurso que se ofrecen en una solicitud del tipo dado: "estandar", "publica"
	 * (marcados Fijo u Opcional), "nueva"/"clonada", o "Todos" (los ofrecidos en alguna).
	 */
	public Vector obtenerTipoRecursoSolicitud(String tipoSolicitud) throws Exception {
		try {
			String filtro;
			// Any other value, including "nueva" and "clonada", falls through to the last filter.
			// A null tipoSolicitud throws here, and the exception ends in the catch, so the method
			// returns null.
			if (tipoSolicitud.compareTo("estandar") == 0)
				filtro = "solicitudAulaEstandar == true";
			else if (tipoSolicitud.compareTo("publica") == 0)
				filtro = "(solicitudAulaPublica == \"Fijo\" || solicitudAulaPublica == \"Opcional\")";
			else if (tipoSolicitud.compareTo("Todos") == 0)
				filtro = "(solicitudAulaNuevaClonada == true || solicitudAulaEstandar == true"
						+ " || solicitudAulaPublica == \"Fijo\" || solicitudAulaPublica == \"Opcional\")";
			else
				filtro = "solicitudAulaNuevaClonada == true";
			// Results are ordered by the orden field of TipoRecurso.
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden", filtro);
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "obtenerTipoRecursoSolicitud");
		}
		return null;
	}

	private RecursoSolicitado getRecursoSolicitado(Long idSolicitudAula, String nombreTipoRecurso) throws Exception {
		// Reloads the request on every call, so each shortcut below costs its own lookup.
		SolicitudAula solicitud = getSolicitudAula(idSolicitudAula);
		if (solicitud == null || solicitud.getRecursosUtilizados() == null)
			return null;
		// Returns the first requested resource whose tool has the given name. Entries with no tool
		// are skipped, and the result is null when the request, its resources or a match are
		// missing.
		for (Iterator iter = solicitud.getRecursosUtilizados().iterator(); iter.hasNext();) {
			RecursoSolicitado recurso = (RecursoSolicitado) iter.next();
			if (recurso.getHerramientaSolicitada() != null
					&& recurso.getHerramientaSolicitada().getNombre().compareTo(nombreTipoRecurso) == 0)
				return recurso;
		}
		return null;
	}

	/**
	 * Each wrapper looks for one tool name among the request's RecursoSolicitado entries.
	 */
	public RecursoSolicitado getRecursoSolicitadoMaterial(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.MATERIALES);
	}

	public RecursoSolicitado getRecursoSolicitadoActividad(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.ACTIVIDADES);
	}

	public RecursoSolicitado getRecursoSolicitadoEvaluacion(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.EVALUACIONES);
	}

	public RecursoSolicitado getRecursoSolicitadoForo(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.FORO);
	}

	public RecursoSolicitado getRecursoSolicitadoNoticias(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.NOTICIAS);
	}

	public RecursoSolicitado getRecursoSolicitadoFaqs(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.FAQ);
	}

	public RecursoSolicitado getRecursoSolicitadoPizarron(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.PIZARRON);
	}

	public RecursoSolicitado getRecursoSolicitadoCalendario(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.CALENDARIO);
	}

	public RecursoSolicitado getRecursoSolicitadoInformacion(Long idSolicitudAula) throws Exception {
		return getRecursoSolicitado(idSolicitudAula, TIPO_RECURSO.INFORMACION);
	}

	/**
	 * Si el docente (documento y rol) de la solicitud quedo asociado a la comision con ese numero.
	 */
	public boolean estaAsociadoDocenteEnComision(Long idSolicitudAula, Integer numeroComision, String numeroDoc, String rol) throws Exception {
		// Matches the links built in cargarDatosSolicitud: from the association up to the
		// commission's request and number, and from the teacher request to its document number and
		// role. Numeric values are written without quotes, so a null number or id is written into
		// the filter as the text null.
		String filtro = new StringBuffer("comisionSolicitud.solicitudAula.id == ").append(idSolicitudAula)
				.append(" && comisionSolicitud.numero == ").append(numeroComision)
				.append(" && solicitudDocenteAula.docenteSolicitado.numeroDoc == \"").append(literal(numeroDoc)).append("\"")
				.append(" && solicitudDocenteAula.rol == \"").append(literal(rol)).append("\"").toString();
		return !persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ComisionSolicitudDocenteAula", filtro).isEmpty();
	}

	/**
	 * Un curso es aula estandar cuando fue creado desde una solicitud estandar.
	 */
	public boolean cursoEsAulaEstandar(Long idCurso) throws Exception {
		// True when at least one request of type "estandar" has this course as its resulting
		// course.
		Vector solicitudes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SolicitudAula",
				"cursoResultante.id == " + idCurso + " && estadoSolicitudAula.descripcion == \"estandar\"");
		return !solicitudes.isEmpty();
	}

	// ------------------------------------------------------------------ alta y modificacion

	/**
	 * Crea la solicitud con todos los datos del formulario y devuelve su id. La solicitud queda
	 * PENDIENTE.
	 */
	public Long crearSolicitud(Persona solicitante, String facultad, String nombreAula, String codigoAula,
			String anioAula, String cuatrimestre, Timestamp fechaInicio, String inscripcionOnLine,
			String codigoInscripcionOnLine, String cantidadComisiones, String apellidoResponsable,
			String nombreResponsable, String tipoDocumentoResponsable, String documentoResponsable,
			String emailResponsable, String telefonoResponsable, String[] apellidoDocente,
			String[] nombreDocente, String[] tipoDocumentoDocente, String[] documentoDocente,
			String[] rolDocente, Hashtable herramientasUtilizar, Hashtable comisiones,
			String aulaNueva, String idAulaClonada, String migraMateriales, String migraSoftware,
			String migraEnlaces, String migraBibliografia, String migraMaterialesAdicionales,
			String migraActi, String migraEval, String migraForo, String migraNoti, String migraFaqs,
			String migraPiza, String migraCale, String migraInfo, String solicitudEstandar,
			String solicitudPublica, String tipoLicencia, Vector comisionesOrigen, Vector comisionesDestino) throws Exception {
		try {
			// The new request is made persistent before its fields are filled, so the children
			// built later in cargarDatosSolicitud attach to a managed object.
			SolicitudAula solicitud = new SolicitudAula();
			persistencia.hacerPersistente(solicitud);
			solicitud.setSolicitante(solicitante);
			solicitud.setFechaSolicitud(Utils.hoySqlDate());
			solicitud.setEstadoSolicitud(ESTADO_SOLICITUDES_AULAS.PENDIENTE);

			// estandar wins over publica, and both win over the value of aulaNueva. If
			// solicitudEstandar and solicitudPublica are both "SI", the type is "estandar". With
			// neither flag and a null aulaNueva, the lookups below fail, the catch is reached and
			// the method returns -2.
			String tipo = aulaNueva;
			if (esSI(solicitudEstandar))
				tipo = "estandar";
			else if (esSI(solicitudPublica))
				tipo = "publica";
			// getEstadoSolicitudAula throws when no EstadoSolicitudAula has that description, so
			// an unknown type also ends in the catch.
			solicitud.setEstadoSolicitudAula(getEstadoSolicitudAula(tipo));
			// Only "clonada" clears the aulaNueva flag; estandar and publica requests count as new
			// classrooms.
			solicitud.setAulaNueva(Boolean.valueOf(tipo.compareTo("clonada") != 0));
			// The id is trimmed before parsing. A non-numeric id throws NumberFormatException, and
			// crearSolicitud returns -2.
			if (tipo.compareTo("clonada") == 0 && idAulaClonada != null)
				solicitud.setCursoAClonar((Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", Long.valueOf(idAulaClonada.trim())));

			cargarDatosSolicitud(solicitud, facultad, nombreAula, codigoAula, anioAula, cuatrimestre, fechaInicio,
					inscripcionOnLine, codigoInscripcionOnLine, cantidadComisiones, apellidoResponsable,
					nombreResponsable, tipoDocumentoResponsable, documentoResponsable, emailResponsable,
					telefonoResponsable, apellidoDocente, nombreDocente, tipoDocumentoDocente, documentoDocente,
					rolDocente, herramientasUtilizar, comisiones, migraMateriales, migraSoftware, migraEnlaces,
					migraBibliografia, migraMaterialesAdicionales, migraActi, migraEval, migraForo, migraNoti,
					migraFaqs, migraPiza, migraCale, migraInfo, tipoLicencia, comisionesOrigen, comisionesDestino);
			return solicitud.getId();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "crearSolicitud");
		}
		// -2 is the failure result, returned when generarExcepcion returns instead of throwing.
		return new Long(-2);
	}

	/**
	 * Guarda los cambios que el web master hizo sobre la solicitud y, como es el ultimo paso de
	 * su configuracion, crea el aula de la solicitud.
	 */
	public String actualizarSolicitud(String idSolicitudAula, String facultad, String nombreAula, String codigoAula,
			String anioAula, String cuatrimestre, Timestamp fechaInicio, String inscripcionOnLine,
			String codigoInscripcionOnLine, String cantidadComisiones, String apellidoResponsable,
			String nombreResponsable, String tipoDocumentoResponsable, String documentoResponsable,
			String emailResponsable, String telefonoResponsable, String[] apellidoDocente,
			String[] nombreDocente, String[] tipoDocumentoDocente, String[] documentoDocente,
			String[] rolDocente, Hashtable herramientasUtilizar, Hashtable comisiones,
			String migraMateriales, String migraSoftware, String migraEnlaces, String migraBibliografia,
			String migraMaterialesAdicionales, String migraActi, String migraEval, String migraForo,
			String migraNoti, String migraFaqs, String migraPiza, String migraCale, String migraInfo,
			String solicitudEstandar, String solicitudPublica, String tipoLicencia, String modalidad,
			String tipoAcceso, String listaCorreo, String estiloVisual, String mostrarEnOfertaEducativa,
			String inscripcionOnLineWM, String plantillaPermiso, Long idPersona, Pagina pagina,
			Vector comisionesOrigen, Vector comisionesDestino) throws Exception {
		try {
			// The id string is parsed directly, so a non-numeric id ends in the catch and the
			// method returns TEXTOS.ERROR.
			SolicitudAula solicitud = getSolicitudAula(Long.valueOf(idSolicitudAula));
			// Se descartan los datos anteriores que el formulario vuelve a enviar completos.
			persistencia.deletePersistente(solicitud.getClonarInfoComisiones());
			// The deletion order matters: the clone mappings and the teacher-to-commission
			// associations both point at commissions, so they go before the commissions. The old
			// responsable is not deleted; cargarDatosSolicitud creates a new DocenteSolicitado and
			// puts it in its place.
			for (Iterator iter = solicitud.getComisiones().iterator(); iter.hasNext();)
				persistencia.deletePersistente(((ComisionSolicitud) iter.next()).getDocentesSolicitud());
			persistencia.deletePersistente(solicitud.getComisiones());
			persistencia.deletePersistente(solicitud.getEquipoDocente());
			persistencia.deletePersistente(solicitud.getRecursosUtilizados());

			cargarDatosSolicitud(solicitud, facultad, nombreAula, codigoAula, anioAula, cuatrimestre, fechaInicio,
					inscripcionOnLine, codigoInscripcionOnLine, cantidadComisiones, apellidoResponsable,
					nombreResponsable, tipoDocumentoResponsable, documentoResponsable, emailResponsable,
					telefonoResponsable, apellidoDocente, nombreDocente, tipoDocumentoDocente, documentoDocente,
					rolDocente, herramientasUtilizar, comisiones, migraMateriales, migraSoftware, migraEnlaces,
					migraBibliografia, migraMaterialesAdicionales, migraActi, migraEval, migraForo, migraNoti,
					migraFaqs, migraPiza, migraCale, migraInfo, tipoLicencia, comisionesOrigen, comisionesDestino);
			// Runs after the form data is saved and reloads the request by its id. It updates the
			// existing DatosCreacionAula instead of creating a second one.
			actualizarDatosIngresadosPorWM(idSolicitudAula, modalidad, tipoAcceso, listaCorreo, estiloVisual,
					mostrarEnOfertaEducativa, inscripcionOnLineWM, plantillaPermiso);

			// The type is read from the stored EstadoSolicitudAula. accionCrear never yields a
			// delete action, so procesarSolicitudes takes the creation branch, or only reports
			// that the course already exists.
			String tipo = solicitud.getEstadoSolicitudAula().getDescripcion();
			return procesarSolicitudes(tipo, new String[] { idSolicitudAula }, accionCrear(tipo), idPersona, pagina);
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "actualizarSolicitud");
		}
		// TEXTOS.ERROR is returned when generarExcepcion returns after a failure.
		return TEXTOS.ERROR;
	}

	/**
	 * Maps a request type to its create action. Every type other than estandar, publica and
	 * clonada, including "nueva", gets CREAR_AULA_DE_SOLICITUDES_NUEVAS.
	 */
	private String accionCrear(String tipo) {
		if (tipo.compareTo("estandar") == 0)
			return ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_STANDARTS;
		if (tipo.compareTo("publica") == 0)
			return ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_PUBLICAS;
		if (tipo.compareTo("clonada") == 0)
			return ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_CLONADAS;
		return ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_NUEVAS;
	}

	/**
	 * Takes the first row with that description; an empty result throws from elementAt.
	 */
	private EstadoSolicitudAula getEstadoSolicitudAula(String tipo) throws Exception {
		return (EstadoSolicitudAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoSolicitudAula",
				"descripcion == \"" + literal(tipo) + "\"").elementAt(0);
	}

	private void cargarDatosSolicitud(SolicitudAula solicitud, String facultad, String nombreAula, String codigoAula,
			String anioAula, String cuatrimestre, Timestamp fechaInicio, String inscripcionOnLine,
			String codigoInscripcionOnLine, String cantidadComisiones, String apellidoResponsable,
			String nombreResponsable, String tipoDocumentoResponsable, String documentoResponsable,
			String emailResponsable, String telefonoResponsable, String[] apellidoDocente,
			String[] nombreDocente, String[] tipoDocumentoDocente, String[] documentoDocente,
			String[] rolDocente, Hashtable herramientasUtilizar, Hashtable comisiones,
			String migraMateriales, String migraSoftware, String migraEnlaces, String migraBibliografia,
			String migraMaterialesAdicionales, String migraActi, String migraEval, String migraForo,
			String migraNoti, String migraFaqs, String migraPiza, String migraCale, String migraInfo,
			String tipoLicencia, Vector comisionesOrigen, Vector comisionesDestino) throws Exception {
		// Shared by creation and update. Every scalar field is overwritten on each call, except
		// idFacultad, anioPlanEstudio and the licence, which keep their old values when no usable
		// input arrives.
		solicitud.setFechaUltimaModificacion(Utils.hoySqlDate());
		// La organizacion llega como "id#nombre".
		if (facultad != null && facultad.indexOf("#") > -1) {
			// For "12#Ingenieria", idFacultad becomes 12 (the id part is trimmed) and facultad
			// becomes "Ingenieria". Without a # only the name is stored.
			solicitud.setIdFacultad(Long.valueOf(facultad.substring(0, facultad.indexOf("#")).trim()));
			solicitud.setFacultad(facultad.substring(facultad.indexOf("#") + 1));
		} else {
			solicitud.setFacultad(facultad);
		}
		solicitud.setAsignatura(nombreAula);
		solicitud.setCodigoAsignatura(codigoAula);
		// A blank year leaves the stored year as it was; a non-numeric year throws to the caller's
		// catch.
		if (anioAula != null && anioAula.trim().length() > 0)
			solicitud.setAnioPlanEstudio(Integer.parseInt(anioAula.trim()));
		solicitud.setPeriodoDesarrolloAsignatura(cuatrimestre);
		solicitud.setFechaInicioPeriodo(fechaInicio);
		solicitud.setInscripcionOnLine(inscripcionOnLine);
		solicitud.setCodigoInscripcionOnLine(codigoInscripcionOnLine);
		// A blank count means a single commission. "3" gives 3, and the commission loop below then
		// reads entries 1 to 3.
		int cantCom = (cantidadComisiones == null || cantidadComisiones.trim().length() == 0) ? 1 : Integer.parseInt(cantidadComisiones.trim());
		solicitud.setCantidadComisiones(cantCom);

		// The licence is looked up by exact name; an unknown name leaves the previous licence in
		// place.
		if (tipoLicencia != null) {
			Vector licencias = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoLicenciaMaterial",
					"nombre == \"" + literal(tipoLicencia) + "\"");
			if (!licencias.isEmpty())
				solicitud.setTipoLicenciaMaterial((TipoLicenciaMaterial) licencias.elementAt(0));
		}

		// Responsable
		DocenteSolicitado responsable = crearDocenteSolicitado(apellidoResponsable, nombreResponsable,
				tipoDocumentoResponsable, documentoResponsable, emailResponsable, telefonoResponsable);
		solicitud.setResponsable(responsable);

		// Equipo docente: las posiciones sin apellido quedaron en null.
		Hashtable docentesPorClave = new Hashtable();
		// The teacher arrays are parallel and read at the same index i, so the name, document and
		// role arrays must be at least as long as apellidoDocente.
		for (int i = 0; apellidoDocente != null && i < apellidoDocente.length; i++) {
			if (apellidoDocente[i] == null || apellidoDocente[i].compareTo("") == 0)
				continue;
			DocenteSolicitado docente = crearDocenteSolicitado(apellidoDocente[i], nombreDocente[i],
					tipoDocumentoDocente[i], documentoDocente[i], null, null);
			SolicitudDocenteAula solicitudDocente = new SolicitudDocenteAula();
			persistencia.hacerPersistente(solicitudDocente);
			solicitudDocente.setDocenteSolicitado(docente);
			solicitudDocente.setRol(rolDocente[i]);
			// String.valueOf turns a null role into "null", so the comparison does not throw and
			// the flag stays false.
			solicitudDocente.setEsAdministrador(Boolean.valueOf(TIPO_USUARIOS.ADMINISTRADOR.compareTo(String.valueOf(rolDocente[i])) == 0));
			solicitudDocente.setSolicitudAula(solicitud);
			solicitud.getEquipoDocente().add(solicitudDocente);
			// Clave con la que el formulario relaciona docente y comision: "rol-documento".
			docentesPorClave.put(rolDocente[i] + "-" + documentoDocente[i], solicitudDocente);
		}

		// Comisiones: las del formulario, o una unica con el nombre del aula.
		Vector comisionesSolicitud = new Vector();
		// Each commission's data is stored under PARAMETROS_PAGINAS.NOMBRE_COMISION followed by
		// its 1-based number. Missing numbers are skipped, which leaves gaps in numbering, and
		// entries above cantCom are ignored.
		if (comisiones != null && !comisiones.isEmpty()) {
			for (int i = 1; i <= cantCom; i++) {
				Hashtable datosComision = (Hashtable) comisiones.get(PARAMETROS_PAGINAS.NOMBRE_COMISION + "" + i);
				if (datosComision == null)
					continue;
				ComisionSolicitud comision = crearComisionSolicitud(solicitud,
						(String) datosComision.get(PARAMETROS_PAGINAS.NOMBRE_COMISION), i);
				comisionesSolicitud.add(comision);
				// The commission holds "rol-documento" keys. Keys with no teacher in the map, such
				// as a teacher skipped for lacking a surname, create no association.
				Vector docentesCom = (Vector) datosComision.get(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION);
				for (int j = 0; docentesCom != null && j < docentesCom.size(); j++) {
					SolicitudDocenteAula solicitudDocente = (SolicitudDocenteAula) docentesPorClave.get(docentesCom.elementAt(j));
					if (solicitudDocente != null) {
						ComisionSolicitudDocenteAula asociacion = new ComisionSolicitudDocenteAula();
						persistencia.hacerPersistente(asociacion);
						asociacion.setComisionSolicitud(comision);
						asociacion.setSolicitudDocenteAula(solicitudDocente);
						comision.getDocentesSolicitud().add(asociacion);
					}
				}
			}
		} else {
			// With no commission data, a single commission numbered 1 is created and named after
			// the classroom.
			comisionesSolicitud.add(crearComisionSolicitud(solicitud, nombreAula, 1));
		}

		// Comisiones del aula a clonar y la comision nueva (por nombre) que recibe cada una.
		for (int i = 0; comisionesOrigen != null && i < comisionesOrigen.size(); i++) {
			// Origin and destination are paired by position; an origin with no destination at that
			// index gets no mapping.
			String destino = (comisionesDestino != null && i < comisionesDestino.size()) ? (String) comisionesDestino.elementAt(i) : null;
			if (destino == null)
				continue;
			ClonarInfoComision info = new ClonarInfoComision();
			persistencia.hacerPersistente(info);
			info.setSolicitudAula(solicitud);
			info.setComisionOrigen((Comision) comisionesOrigen.elementAt(i));
			for (int k = 0; k < comisionesSolicitud.size(); k++) {
				ComisionSolicitud comDestino = (ComisionSolicitud) comisionesSolicitud.elementAt(k);
				// The destination text is compared with each commission's name and with its number
				// as text, so "2" matches commission number 2. The loop does not stop at a match,
				// so the last match wins. With no match, the mapping is stored without a
				// destination.
				if (destino.compareTo(String.valueOf(comDestino.getNombre())) == 0 || destino.compareTo(String.valueOf(comDestino.getNumero())) == 0)
					info.setComisionDestino(comDestino);
			}
			solicitud.getClonarInfoComisiones().add(info);
		}

		// Herramientas pedidas (id de TipoRecurso -> "SI"/"NO") y su migracion.
		if (herramientasUtilizar != null) {
			// Keys are TipoRecurso ids as text, and only entries whose value is "SI" create a
			// RecursoSolicitado. Hashtable enumeration order is unspecified, so resources are
			// added in no fixed order.
			for (Enumeration claves = herramientasUtilizar.keys(); claves.hasMoreElements();) {
				Object clave = claves.nextElement();
				if (!esSI((String) herramientasUtilizar.get(clave)))
					continue;
				// An id with no TipoRecurso gives null, and the getNombre call below then throws
				// to the caller's catch.
				TipoRecurso tipoRecurso = (TipoRecurso) persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", Long.valueOf(clave.toString()));
				RecursoSolicitado recursoSolicitado = new RecursoSolicitado();
				persistencia.hacerPersistente(recursoSolicitado);
				recursoSolicitado.setHerramientaSolicitada(tipoRecurso);
				String nombre = tipoRecurso.getNombre();
				if (nombre.compareTo(TIPO_RECURSO.MATERIALES) == 0) {
					MigrandoMaterial migrando = new MigrandoMaterial();
					persistencia.hacerPersistente(migrando);
					migrando.setFechaCreacionRecursos(Utils.hoySqlDate());
					migrando.setMaterialesPrincipales(esSI(migraMateriales));
					migrando.setMaterialesSoftwares(esSI(migraSoftware));
					migrando.setMaterialesEnlaces(esSI(migraEnlaces));
					migrando.setMaterialesBibliografia(esSI(migraBibliografia));
					// migrarRecurso is true when any of the five material flags is "SI", including
					// materiales adicionales, which has no flag of its own on MigrandoMaterial.
					migrando.setMigrarRecurso(esSI(migraMateriales) || esSI(migraSoftware) || esSI(migraEnlaces)
							|| esSI(migraBibliografia) || esSI(migraMaterialesAdicionales));
					recursoSolicitado.setRecursoMigracion(migrando);
				} else {
					// Tools not in this list get no migration record, and neither does a tool
					// whose flag is null. A non-null flag other than "SI" still creates a record,
					// with migrarRecurso false.
					String migra = null;
					if (nombre.compareTo(TIPO_RECURSO.ACTIVIDADES) == 0) migra = migraActi;
					else if (nombre.compareTo(TIPO_RECURSO.EVALUACIONES) == 0) migra = migraEval;
					else if (nombre.compareTo(TIPO_RECURSO.FORO) == 0) migra = migraForo;
					else if (nombre.compareTo(TIPO_RECURSO.NOTICIAS) == 0) migra = migraNoti;
					else if (nombre.compareTo(TIPO_RECURSO.FAQ) == 0) migra = migraFaqs;
					else if (nombre.compareTo(TIPO_RECURSO.PIZARRON) == 0) migra = migraPiza;
					else if (nombre.compareTo(TIPO_RECURSO.CALENDARIO) == 0) migra = migraCale;
					else if (nombre.compareTo(TIPO_RECURSO.INFORMACION) == 0) migra = migraInfo;
					if (migra != null) {
						MigrandoRecurso migrando = new MigrandoRecurso();
						persistencia.hacerPersistente(migrando);
						migrando.setFechaCreacionRecursos(Utils.hoySqlDate());
						migrando.setMigrarRecurso(esSI(migra));
						recursoSolicitado.setRecursoMigracion(migrando);
					}
				}
				solicitud.getRecursosUtilizados().add(recursoSolicitado);
			}
		}
	}

	private DocenteSolicitado crearDocenteSolicitado(String apellido, String nombre, String tipoDoc, String numeroDoc,
			String email, String interno) throws Exception {
		// Always creates a new row, even for a document number seen before. When a Persona with
		// that document exists, the row is linked to it as docenteRegistrado.
		DocenteSolicitado docente = new DocenteSolicitado();
		persistencia.hacerPersistente(docente);
		docente.setApellido(apellido);
		docente.setNombre(nombre);
		docente.setTipoDoc(tipoDoc);
		docente.setNumeroDoc(numeroDoc);
		docente.setEmail(email);
		docente.setInterno(interno);
		docente.setQuiereEmailSiat(Boolean.FALSE);
		Persona registrada = getPersonaPorDocumento(numeroDoc);
		if (registrada != null)
			docente.setDocenteRegistrado(registrada);
		return docente;
	}

	private ComisionSolicitud crearComisionSolicitud(SolicitudAula solicitud, String nombre, int numero) {
		// Adds the commission to the request's own collection, so callers that also keep a local
		// list do not add it again.
		ComisionSolicitud comision = new ComisionSolicitud();
		persistencia.hacerPersistente(comision);
		comision.setNombre(nombre);
		comision.setNumero(new Integer(numero));
		comision.setSolicitudAula(solicitud);
		solicitud.getComisiones().add(comision);
		return comision;
	}

	private Persona getPersonaPorDocumento(String numeroDoc) throws Exception {
		// The document is trimmed before the search; a blank or null document gives null, and if
		// several people match, the first is used.
		if (numeroDoc == null || numeroDoc.trim().length() == 0)
			return null;
		Vector personas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona",
				"numeroDoc == \"" + literal(numeroDoc.trim()) + "\"");
		return personas.isEmpty() ? null : (Persona) personas.elementAt(0);
	}

	/**
	 * Guarda los datos de creacion del aula que completa el web master. Los radios llegan "Si" /
	 * "No"; la plantilla es el id de una plantilla de aula ("-5" o vacio = ninguna).
	 */
	public void actualizarDatosIngresadosPorWM(String idSolicitudAula, String modalidad, String tipoAcceso,
			String listaCorreo, String estiloVisual, String mostrarEnOfertaEducativa, String inscripcionOnLine,
			String plantillaPermiso) throws Exception {
		try {
			// The request must exist: a missing one fails on the next line, and the catch handles
			// it.
			SolicitudAula solicitud = getSolicitudAula(Long.valueOf(idSolicitudAula));
			DatosCreacionAula datos = solicitud.getDatosCreacionAula();
			// DatosCreacionAula is created on first use and reused afterwards, so repeated saves
			// update a single record.
			if (datos == null) {
				datos = new DatosCreacionAula();
				persistencia.hacerPersistente(datos);
				solicitud.setDatosCreacionAula(datos);
			}
			datos.setModalidad(modalidad);
			datos.setTipoAccesoAlAula(tipoAcceso);
			// List mail and educational offer are true only for the exact text "Si"; anything
			// else, including null, stores false.
			datos.setUsoListaCorreo(Boolean.valueOf(listaCorreo != null && listaCorreo.compareTo("Si") == 0));
			datos.setEstiloVisual(estiloVisual);
			datos.setMostrarEnOfertaEducativa(Boolean.valueOf(mostrarEnOfertaEducativa != null && mostrarEnOfertaEducativa.compareTo("Si") == 0));
			// Online enrolment also accepts "checked", the value a checkbox sends, as well as "Si"
			// and "SI".
			datos.setInscripcionOnLine(Boolean.valueOf(inscripcionOnLine != null
					&& (inscripcionOnLine.compareTo("checked") == 0 || inscripcionOnLine.compareTo("Si") == 0 || inscripcionOnLine.compareTo("SI") == 0)));
			// A blank value or "-5" leaves any earlier template in place. A non-numeric id throws,
			// and the catch handles it.
			if (plantillaPermiso != null && plantillaPermiso.trim().length() > 0 && plantillaPermiso.compareTo("-5") != 0) {
				datos.setPlantillaPermisos(plantillaPermiso);
				datos.setPlantilla((PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", Long.valueOf(plantillaPermiso.trim())));
			}
			solicitud.setFechaUltimaModificacion(Utils.hoySqlDate());
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "actualizarDatosIngresadosPorWM");
		}
	}

	// ------------------------------------------------------------------ procesamiento

	/**
	 * Cambia el estado de la solicitud (Correcta, Incorrecta, Eliminado, Alertada...).
	 */
	public String pasajeEstado(Long idSolicitudAula, String estado) throws Exception {
		try {
			// Stores any state string as given, with no check against ESTADO_SOLICITUDES_AULAS,
			// and returns a message naming the subject and the new state.
			SolicitudAula solicitud = getSolicitudAula(idSolicitudAula);
			solicitud.setEstadoSolicitud(estado);
			solicitud.setFechaUltimaModificacion(Utils.hoySqlDate());
			return "La solicitud de " + solicitud.getAsignatura() + " paso al estado " + estado + ".";
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "pasajeEstado");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Procesa las solicitudes seleccionadas: las acciones ELIMINAR_SOLICITUDES_* las pasan a
	 * Eliminado; las CREAR_AULA_DE_SOLICITUDES_* crean el aula de cada una, la dejan Aceptada y
	 * dejan en la sesion los datos para avisar a los responsables.
	 */
	public String procesarSolicitudes(String tipoSolicitud, String[] idsSolicitudes, String accion, Long idPersona, Pagina pagina) throws Exception {
		// With no ids, nothing is loaded or changed and only the message is returned.
		if (idsSolicitudes == null || idsSolicitudes.length == 0)
			return "No se seleccion&oacute; ninguna solicitud.";
		String retorno = "";
		try {
			// Any action other than the four delete actions takes the creation branch.
			boolean eliminar = accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_STANDARTS) == 0
					|| accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_NUEVAS) == 0
					|| accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_CLONADAS) == 0
					|| accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_PUBLICAS) == 0;
			// Requests are handled in array order. An exception stops the loop: earlier requests
			// keep their changes, and the messages gathered so far are returned if
			// generarExcepcion returns.
			for (int i = 0; i < idsSolicitudes.length; i++) {
				SolicitudAula solicitud = getSolicitudAula(Long.valueOf(idsSolicitudes[i]));
				if (eliminar) {
					solicitud.setEstadoSolicitud(ESTADO_SOLICITUDES_AULAS.ELIMINADO);
					solicitud.setFechaUltimaModificacion(Utils.hoySqlDate());
					retorno += "Se elimin&oacute; la solicitud de " + html(solicitud.getAsignatura()) + ".<br/>";
				} else if (solicitud.getCursoResultante() != null) {
					retorno += "La solicitud de " + html(solicitud.getAsignatura()) + " ya tiene su aula creada.<br/>";
				} else {
					Curso curso = crearAulaDeSolicitud(solicitud, idPersona);
					solicitud.setCursoResultante(curso);
					solicitud.setEstadoSolicitud(ESTADO_SOLICITUDES_AULAS.ACEPTADO);
					solicitud.setFechaUltimaModificacion(Utils.hoySqlDate());
					// These attributes are overwritten on each iteration, so after several
					// creations only the last course, type and requester remain in the session.
					if (pagina != null && pagina.getSession() != null) {
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_AULA, curso.getId());
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_TIPO_SOLICITUD, tipoSolicitud);
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE, solicitud.getSolicitante().getId());
					}
					retorno += "Se cre&oacute; el aula " + html(curso.getNombre()) + ".<br/>";
				}
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "procesarSolicitudes");
		}
		return retorno;
	}

	/**
	 * Crea el curso de la solicitud en su organizacion con sus comisiones, herramientas, permisos
	 * (plantilla elegida por el web master, la del aula a clonar o la de aulas de la organizacion),
	 * participantes (responsable y equipo docente registrados) y carpetas.
	 */
	private Curso crearAulaDeSolicitud(SolicitudAula solicitud, Long idPersona) throws Exception {
		// The organization comes from idFacultad, which cargarDatosSolicitud sets only when the
		// faculty arrived as "id#nombre".
		Organizacion organizacion = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", solicitud.getIdFacultad());
		String tipo = solicitud.getEstadoSolicitudAula().getDescripcion();
		DatosCreacionAula datos = solicitud.getDatosCreacionAula();
		Curso cursoAClonar = solicitud.getCursoAClonar();

		Curso curso = new Curso();
		persistencia.hacerPersistente(curso);
		curso.setAulaCompuesta(organizacion);
		// For subject "Fisica" with code "F1", the name is "Fisica (F1) - " followed by
		// Utils.anioHoy(). A null subject is written as the text null.
		curso.setNombre(new StringBuffer(String.valueOf(solicitud.getAsignatura())).append(" (")
				.append(solicitud.getCodigoAsignatura()).append(") - ").append(Utils.anioHoy()).toString());
		curso.setCodigo(solicitud.getCodigoAsignatura());
		curso.setTipoAula(getTipoAula(TIPO_AULAS.CURSO));
		curso.setFechaCreacion(Utils.hoySqlDate());
		curso.setEnviarMailsNotificacion(false);
		curso.setEstadoAula(getEstadoAula(ESTADO_AULAS.EN_PREPARACION));
		curso.setAnioPlanEstudio(solicitud.getAnioPlanEstudio());
		curso.setTipoLicenciaMaterial(solicitud.getTipoLicenciaMaterial());
		// Only "publica" requests get public access; nueva, clonada and estandar courses are
		// private.
		curso.setTipoAcceso(tipo.compareTo("publica") == 0 ? TIPO_ACCESO_AULA.PUBLICO : TIPO_ACCESO_AULA.PRIVADO);
		if (datos != null) {
			curso.setModalidad(datos.getModalidad());
			curso.setEsOferta(datos.getMostrarEnOfertaEducativa());
		}
		curso.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
		curso.setInformacionPublicaInscOnline(false);
		curso.setEspacioFisicoDisponible(new Float("800000"));
		Material material = new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		// The material root is named after the course id assigned when the course was made
		// persistent above.
		material.setNombre(curso.getId().toString());
		persistencia.hacerPersistente(material);
		curso.setMaterial(material);
		// Online enrolment is set up only when the request holds exactly "SI".
		if (solicitud.getInscripcionOnLine() != null && solicitud.getInscripcionOnLine().compareTo("SI") == 0) {
			InscripcionOnLine inscripcion = new InscripcionOnLine();
			inscripcion.setEstado(ESTADO_INSCRIPCION_ONLINE.ACTIVA);
			inscripcion.setFechaInicio(Utils.hoySqlDate());
			// Cerrar la inscripcion a los seis meses (como la carga inicial)
			Timestamp fechaFin = Utils.hoySqlDate();
			// Date.setMonth rolls over into the next year, so a start in October gives an end in
			// April of the following year.
			fechaFin.setMonth(fechaFin.getMonth() + 6);
			inscripcion.setFechaFin(fechaFin);
			inscripcion.setCodigo(solicitud.getCodigoInscripcionOnLine());
			persistencia.hacerPersistente(inscripcion);
			curso.setInscripcionOnline(inscripcion);
		}

		// Order of precedence: the template chosen by the web master, then the one of the course
		// being cloned, then the organization's default for classrooms. The course may end up with
		// no template.
		PlantillaPermiso plantilla = null;
		if (datos != null && datos.getPlantilla() != null)
			plantilla = datos.getPlantilla();
		else if (cursoAClonar != null && cursoAClonar.getPlantillaPermiso() != null)
			plantilla = cursoAClonar.getPlantillaPermiso();
		else if (organizacion.getPlantillaPermisosAulas() != null)
			plantilla = organizacion.getPlantillaPermisosAulas();
		curso.setPlantillaPermiso(plantilla);

		// Comisiones de la solicitud, ordenadas por numero.
		TipoAula tipoAulaComision = getTipoAula(TIPO_AULAS.COMISION);
		// Commissions are read in number order. comisionPorSolicitud maps each ComisionSolicitud
		// id to the new Comision, so the teacher links can be followed later.
		Vector comisionesSolicitud = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ComisionSolicitud",
				"numero", "solicitudAula.id == " + solicitud.getId());
		Vector comisiones = new Vector();
		Hashtable comisionPorSolicitud = new Hashtable();
		for (int i = 0; i < comisionesSolicitud.size(); i++) {
			ComisionSolicitud comSol = (ComisionSolicitud) comisionesSolicitud.elementAt(i);
			Comision comision = crearComision(curso, comSol.getNombre(), tipoAulaComision);
			comisiones.add(comision);
			comisionPorSolicitud.put(comSol.getId(), comision);
		}
		// Without request commissions, the course gets a single commission with the course's own
		// name, so the steps below always have at least one.
		if (comisiones.isEmpty())
			comisiones.add(crearComision(curso, curso.getNombre(), tipoAulaComision));

		// Herramientas: las obligatorias y las pedidas; las que son solo de comision van solo alli.
		ControlHerramientasAula controlHerramientas = new ControlHerramientasAula(persistencia);
		Vector herramientas = new Vector();
		// Mandatory tools missing from the database are skipped. Requested tools are added only
		// when contiene finds no tool with the same id in the list.
		for (int i = 0; i < TIPO_RECURSO.LISTA_DE_HERRAMIENTAS_OBLIGATORIAS.length; i++) {
			TipoRecurso obligatoria = obtenerTipoRecurso(TIPO_RECURSO.LISTA_DE_HERRAMIENTAS_OBLIGATORIAS[i]);
			if (obligatoria != null)
				herramientas.add(obligatoria);
		}
		for (Iterator iter = solicitud.getRecursosUtilizados().iterator(); iter.hasNext();) {
			TipoRecurso pedida = ((RecursoSolicitado) iter.next()).getHerramientaSolicitada();
			if (pedida != null && !persistencia.contiene(pedida.getId(), herramientas))
				herramientas.add(pedida);
		}
		TipoRecurso calificaciones = obtenerTipoRecurso(TIPO_RECURSO.CALIFICACIONES);
		boolean conCalificaciones = false;
		for (int i = 0; i < herramientas.size(); i++) {
			TipoRecurso herramienta = (TipoRecurso) herramientas.elementAt(i);
			// Tools marked soloComision are not created on the course, but every tool is created
			// on every commission.
			if (!herramienta.isSoloComision())
				controlHerramientas.crearAulaHerramienta(curso, herramienta);
			for (int j = 0; j < comisiones.size(); j++)
				controlHerramientas.crearAulaHerramienta((Comision) comisiones.elementAt(j), herramienta);
			if (herramienta.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES) == 0 || herramienta.getNombre().compareTo(TIPO_RECURSO.EVALUACIONES) == 0)
				conCalificaciones = true;
		}
		// Calificaciones is added to each commission, not to the course, when Actividades or
		// Evaluaciones is present and it is not already in the list.
		if (conCalificaciones && calificaciones != null && !persistencia.contiene(calificaciones.getId(), herramientas))
			for (int j = 0; j < comisiones.size(); j++)
				controlHerramientas.crearAulaHerramienta((Comision) comisiones.elementAt(j), calificaciones);

		// Applies the template's permissions to the course and to all of its commissions.
		if (plantilla != null)
			new ControlPlantillaPermiso(persistencia).agregarPermisosDePlantilla_Aula(plantilla.getId(), curso, comisiones);

		// Participantes: el responsable y el equipo docente que ya tienen cuenta.
		Persona personaCreadora = (idPersona == null) ? null : (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
		DocenteSolicitado responsable = solicitud.getResponsable();
		// The responsable joins only with an existing account found by document number, and then
		// joins every commission with the RESPONSABLE type.
		if (responsable != null) {
			Persona persona = getPersonaPorDocumento(responsable.getNumeroDoc());
			if (persona != null) {
				Participante participante = crearParticipante(curso, persona, TIPO_USUARIOS.RESPONSABLE, personaCreadora);
				for (int j = 0; participante != null && j < comisiones.size(); j++)
					crearParticipanteComision(participante, (Comision) comisiones.elementAt(j), personaCreadora);
			}
		}
		// Team members with no account are skipped, and so are members whose role has no
		// TipoUsuario, because crearParticipante returns null for them.
		for (Iterator iter = solicitud.getEquipoDocente().iterator(); iter.hasNext();) {
			SolicitudDocenteAula solicitudDocente = (SolicitudDocenteAula) iter.next();
			Persona persona = getPersonaPorDocumento(solicitudDocente.getDocenteSolicitado().getNumeroDoc());
			if (persona == null)
				continue;
			Participante participante = crearParticipante(curso, persona, solicitudDocente.getRol(), personaCreadora);
			if (participante == null)
				continue;
			Vector asociaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ComisionSolicitudDocenteAula",
					"solicitudDocenteAula.id == " + solicitudDocente.getId());
			// A teacher with no commission links joins every commission. Otherwise the teacher
			// joins only the linked commissions that were created in this call.
			if (asociaciones.isEmpty()) {
				for (int j = 0; j < comisiones.size(); j++)
					crearParticipanteComision(participante, (Comision) comisiones.elementAt(j), personaCreadora);
			} else {
				for (int j = 0; j < asociaciones.size(); j++) {
					ComisionSolicitudDocenteAula asociacion = (ComisionSolicitudDocenteAula) asociaciones.elementAt(j);
					Comision comision = (Comision) comisionPorSolicitud.get(asociacion.getComisionSolicitud().getId());
					if (comision != null)
						crearParticipanteComision(participante, comision, personaCreadora);
				}
			}
		}

		// Aula publica: el usuario publico participa en ella y en sus comisiones, con los permisos del aula publica.
		if (tipo.compareTo("publica") == 0) {
			CreaPermisosAulaPublica permisosPublicos = new CreaPermisosAulaPublica(persistencia);
			permisosPublicos.cargarPermisosAulaPublica(curso);
			Participante publico = crearParticipante(curso, (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
					Long.valueOf(CONSTANTES_FINALES.ID_USUARIO_PUBLICO)), TIPO_USUARIOS.USUARIO_PUBLICO, personaCreadora);
			for (int j = 0; j < comisiones.size(); j++) {
				permisosPublicos.cargarPermisosAulaPublica((Comision) comisiones.elementAt(j));
				crearParticipanteComision(publico, (Comision) comisiones.elementAt(j), personaCreadora);
			}
		}

		// Creates the file folders for each commission by course id and commission id, after all
		// database rows are in place.
		for (int j = 0; j < comisiones.size(); j++)
			ControlCrearAula1.crearCarpetas(curso.getId(), ((Comision) comisiones.elementAt(j)).getId());
		return curso;
	}

	private Comision crearComision(Curso curso, String nombre, TipoAula tipoAulaComision) {
		// The commission is made persistent only after all its fields are set.
		Comision comision = new Comision();
		comision.setAulaCompuesta(curso);
		comision.setNombre(nombre);
		comision.setTipoAula(tipoAulaComision);
		comision.setFechaCreacion(Utils.hoySqlDate());
		comision.setEnviarMailsNotificacion(false);
		comision.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_COMISION));
		persistencia.hacerPersistente(comision);
		return comision;
	}

	/**
	 * La persona participa en el aula con el tipo de usuario dado, y con el mismo en la organizacion del curso si
	 * todavia no (como ControlClonarAlumnosAula), para que el aula se le liste en su inicio.
	 */
	private Participante crearParticipante(Aula aula, Persona persona, String nombreTipoUsuario, Persona agregadoPor) throws Exception {
		// Returns null and creates nothing when no TipoUsuario has that name.
		Vector tipos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
				"nombre == \"" + literal(nombreTipoUsuario) + "\"");
		if (tipos.isEmpty())
			return null;
		// For a Curso, the person first joins the parent organization with the same type, unless
		// already there. The recursive call passes the organization, which is not a Curso, so the
		// recursion stops after one level.
		if (aula instanceof Curso && persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "aula.id == "
				+ aula.getAulaCompuesta().getId() + " && tipoUsuario.id == " + ((TipoUsuario) tipos.elementAt(0)).getId() + " && persona.id == " + persona.getId()).isEmpty())
			crearParticipante(aula.getAulaCompuesta(), persona, nombreTipoUsuario, agregadoPor);
		Participante participante = new Participante();
		participante.setAula(aula);
		participante.setPersona(persona);
		participante.setTipoUsuario((TipoUsuario) tipos.elementAt(0));
		participante.setFechaAlta(Utils.hoySqlDate());
		participante.setAgregadoPor(agregadoPor);
		participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CREACION_AULA_AUTOMATICA);
		persistencia.hacerPersistente(participante);
		return participante;
	}

	private void crearParticipanteComision(Participante participante, Comision comision, Persona agregadoPor) {
		// The commission participant takes the same TipoUsuario as the course participant.
		ParticipanteComision participanteComision = new ParticipanteComision();
		participanteComision.setParticipante(participante);
		participanteComision.setTipoUsuario(participante.getTipoUsuario());
		participanteComision.setComision(comision);
		participanteComision.setFechaAlta(Utils.hoySqlDate());
		participanteComision.setAgregadoPor(agregadoPor);
		participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CREACION_AULA_AUTOMATICA);
		persistencia.hacerPersistente(participanteComision);
	}

	/**
	 * Takes the first TipoAula with that name; an empty result throws from elementAt.
	 */
	private TipoAula getTipoAula(String nombre) throws Exception {
		return (TipoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula",
				"nombre == \"" + literal(nombre) + "\"").elementAt(0);
	}

	/**
	 * Same rule for EstadoAula: the first row with that description, or an exception when there is
	 * none.
	 */
	private EstadoAula getEstadoAula(String descripcion) throws Exception {
		return (EstadoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
				"descripcion == \"" + literal(descripcion) + "\"").elementAt(0);
	}

	/**
	 * Copia al aula creada los materiales elegidos del aula a clonar: carpetas de materiales,
	 * software y materiales adicionales, enlaces y bibliografia.
	 */
	public String migrar(String idSolicitudAula, String migraMateriales, String migraSoftware, String migraEnlaces,
			String migraBibliografia, String migraMaterialesAdicionales) throws Exception {
		try {
			SolicitudAula solicitud = getSolicitudAula(Long.valueOf(idSolicitudAula));
			// Both courses must exist, so migration only works on a clonada request after
			// procesarSolicitudes has created its course.
			Curso origen = solicitud.getCursoAClonar();
			Curso destino = solicitud.getCursoResultante();
			if (origen == null || destino == null)
				return "La solicitud no tiene aula a clonar o todav&iacute;a no se cre&oacute; su aula.";
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			// Files go under the destination course's directory: for course 45,
			// Singleton.HOME_DIR_ARCHIVOS followed by idAula45/, plus the folder name of each
			// resource.
			String pathDestino = Singleton.HOME_DIR_ARCHIVOS + "idAula" + destino.getId() + "/";
			String retorno = "";
			// A folder is copied only when its flag is "SI" and both courses have that folder.
			if (esSI(migraMateriales) && origen.getMaterial() != null && destino.getMaterial() != null) {
				controlMaterial.migrandoCarpeta(origen.getMaterial(), null, pathDestino + CARPETAS_ARCHIVOS_RECURSO.MATERIALES, true, destino);
				retorno += "Materiales principales migrados.<br/>";
			}
			if (esSI(migraSoftware) && origen.getSoftware() != null && destino.getSoftware() != null) {
				controlMaterial.migrandoCarpeta(origen.getSoftware(), null, pathDestino + CARPETAS_ARCHIVOS_RECURSO.SOFTWARE, true, destino);
				retorno += "Software migrado.<br/>";
			}
			if (esSI(migraMaterialesAdicionales) && origen.getMaterialAdicional() != null && destino.getMaterialAdicional() != null) {
				controlMaterial.migrandoCarpeta(origen.getMaterialAdicional(), null, pathDestino + CARPETAS_ARCHIVOS_RECURSO.MATERIALES_ADICIONALES, true, destino);
				retorno += "Materiales adicionales migrados.<br/>";
			}
			// Links and bibliography entries are added one by one to the destination course. Their
			// count is reported even when it is zero.
			if (esSI(migraEnlaces)) {
				Vector enlaces = controlMaterial.getEnlaces(origen.getId());
				for (int i = 0; i < enlaces.size(); i++) {
					Enlace enlace = (Enlace) enlaces.elementAt(i);
					controlMaterial.agregarEnlace(destino.getId(), enlace.getNombre(), enlace.getLink());
				}
				retorno += enlaces.size() + " enlaces migrados.<br/>";
			}
			if (esSI(migraBibliografia)) {
				Vector bibliotecas = controlMaterial.getBibliotecas(origen.getId());
				for (int i = 0; i < bibliotecas.size(); i++) {
					Biblioteca biblioteca = (Biblioteca) bibliotecas.elementAt(i);
					controlMaterial.agregarBiblioteca(destino.getId(), biblioteca.getNombre(), biblioteca.getLink());
				}
				retorno += bibliotecas.size() + " bibliograf&iacute;as migradas.<br/>";
			}
			// An empty result means no flag was "SI", or that every selected folder was missing.
			return (retorno.length() == 0) ? "No se seleccion&oacute; nada para migrar." : retorno;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "migrar");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Envia al solicitante y al responsable de cada solicitud aceptada el aviso de que su aula fue
	 * creada.
	 */
	public String enviarMailConfirmacionDeCreacion(String tipoSolicitud, String[] idsSolicitudes) throws Exception {
		// With no ids, no mail is sent and only the message is returned.
		if (idsSolicitudes == null || idsSolicitudes.length == 0)
			return "No se seleccion&oacute; ninguna solicitud.";
		String retorno = "";
		try {
			EnviarMailGmail enviarMail = new EnviarMailGmail();
			for (int i = 0; i < idsSolicitudes.length; i++) {
				SolicitudAula solicitud = getSolicitudAula(Long.valueOf(idsSolicitudes[i]));
				// Requests with no resulting course are reported and skipped, so only requests
				// that have already been processed get a mail.
				if (solicitud.getCursoResultante() == null) {
					retorno += "La solicitud de " + solicitud.getAsignatura() + " no tiene aula creada.<br/>";
					continue;
				}
				// The requester's address comes first. The responsable's trimmed address is added
				// after a comma unless it equals the requester's address.
				String destinos = EnviarMailGmail.obtenerMailPersona(solicitud.getSolicitante());
				if (solicitud.getResponsable() != null && solicitud.getResponsable().getEmail() != null
						&& solicitud.getResponsable().getEmail().trim().length() > 0
						&& solicitud.getResponsable().getEmail().compareTo(destinos) != 0)
					destinos += (destinos.length() > 0 ? "," : "") + solicitud.getResponsable().getEmail().trim();
				// With no address at all, the request is reported and no mail is sent.
				if (destinos.length() == 0) {
					retorno += "La solicitud de " + solicitud.getAsignatura() + " no tiene direcci&oacute;n de correo.<br/>";
					continue;
				}
				String cuerpo = "Se ha creado el aula virtual \"" + solicitud.getCursoResultante().getNombre()
						+ "\" que solicit&oacute; (solicitud de aula " + tipoSolicitud + ").<br/><br/>"
						+ DATOS_GENERALES.SALUDO_MAIL_GENERICO;
				// The first argument is true when the recipient list has no comma, meaning a
				// single address, and false otherwise. The result of each send is added to the
				// returned HTML message.
				retorno += solicitud.getAsignatura() + ": "
						+ enviarMail.enviandoMail(destinos.indexOf(",") == -1, destinos, "Creacion de aula virtual", cuerpo, null, null)
						+ "<br/>";
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "enviarMailConfirmacionDeCreacion");
		}
		return retorno;
	}
}
