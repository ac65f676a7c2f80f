/*
 * Looks up courses (Curso), organizations (Organizacion), favorites and participants through the
 * persistencia object received from ControlAula. Each method builds a filter expression as text
 * and passes it to getObjectosPorClaseYFiltro or getObjectosPorClase, together with the class name
 * and sometimes an ordering expression, a variable declaration and parameter declarations. Most
 * filters bind a participant variable through participantes.contains(participante) to keep only
 * one person's rooms. They also keep either the four current states or only FINALIZADO for
 * history. Caller strings placed inside quotes pass through literal first, while Long ids are
 * appended as digits; a null id becomes the text null. The methods share no state of their own and
 * can be called in any order.
 */
package server.organizacion;

import comun.ImprimirReportes;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Favorito;
import persistencia.dominio.Organizacion;

import server.aula.ControlAula;

import utils.Utils;

public class ControlOrganizacion extends ControlAula{

	/**
	 * The persistence object is kept by ControlAula; every query below goes through that inherited
	 * persistencia field.
	 */
	public ControlOrganizacion(Persistencia persistencia) {
		super(persistencia);
	}

	/**
	 * Escapes a value so it can sit between double quotes in a filter. Backslashes must be doubled
	 * before quotes are escaped; in the other order, the backslash added for a quote would be
	 * doubled again. Example: ab"c becomes ab\"c, and a\b becomes a\\b. A null is returned
	 * unchanged, and StringBuffer.append then writes the text null, giving for instance
	 * tipoAula.nombre == "null".
	 */
	private static String literal(String valor) {
		if (valor == null) {
			return null;
		}
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Returns the courses of one organization in which the person participates, ordered by
	 * upper-cased name. Example: idPersona 7 and idOrganizacion 3 start the filter as
	 * participantes.contains(participante)  & participante.persona.id == 7 & aulaCompuesta.id ==
	 * 3. Then one of the two state clauses below is added.
	 */
	public Vector getAulasOrganizacionUsuario(Long idOrganizacion, Long idPersona, boolean historial) throws Exception{
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona).append(" & aulaCompuesta.id == ").append(idOrganizacion).toString();
			
		// Without history, the course must be in one of the four current states; the parentheses
		// keep the OR chain from binding to the preceding AND terms.
		if (! historial){
			filtro = new StringBuffer(filtro)
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		}else{
			// With history, only finished courses are kept, so the two branches return disjoint
			// sets for the same person and organization.
			filtro = new StringBuffer(filtro)
				.append(" &  estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		}	
		// Declares the free variable that the filter names in contains and
		// participante.persona.id; the query needs it to resolve those references.
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro, vars);
	}
	/**
	 * Reads Favorito records of the person and returns the rooms they point to, in the order the
	 * query returns them. No ordering expression is passed here. An empty query result gives an
	 * empty Vector.
	 */
	public Vector getAulasFavoritas(Long idPersona, boolean historial) throws Exception{
		
		Vector aulasFavoritas = new Vector();
		String filtroComun = new StringBuffer("persona.id == ")
				.append(idPersona).toString();

		String filtro = "";
		if (! historial){
			// The state is read through a cast of aula to Curso, because the filter runs over
			// Favorito and reaches the state only through its aula field.
			filtro = new StringBuffer(filtroComun).append(" & ( ")
					.append("      ((Curso)aula).estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
					.append("    | ((Curso)aula).estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
					.append("    | ((Curso)aula).estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
					.append("    | ((Curso)aula).estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" ")        				  
					.append(" )").toString();
				}else{
					filtro = new StringBuffer(filtroComun)
					.append(" & ( ((Curso)aula).estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\" ")
					.append(" )").toString();
				}	

		Vector cursos = persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Favorito", filtro);
		Favorito favorito = null;
		Iterator iter = cursos.iterator();
		// Each Favorito is replaced by its aula, so callers receive rooms rather than favorite
		// records.
		while (iter.hasNext()) {
			favorito = (Favorito)iter.next();
			aulasFavoritas.add(favorito.getAula());
		}

		return aulasFavoritas;
	}
	/**
	 * Returns the person's rooms of the class named by nombreClase and of type tipoAula that
	 * either have no parent organization or hang from an organization of type CAMPUS. The caller
	 * picks the class, so the same filter serves any mapped class with these fields. Results are
	 * ordered by lower-cased name.
	 */
	public Vector getAulasSinOrganizacionUsuario(String nombreClase, Long idPersona, String tipoAula, boolean historial) throws Exception{
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & tipoAula.nombre == \"").append(literal(tipoAula)).append("\"")
				.append(" & ( aulaCompuesta == null ")        				  
				.append("    | aulaCompuesta.tipoAula.nombre == \"").append(TIPO_AULAS.CAMPUS).append("\" )").toString();
					
		// The same two-way state split as getAulasOrganizacionUsuario: the four current states or
		// only FINALIZADO.
		if (! historial){
			filtro = new StringBuffer(filtro)
				.append(" & (estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\"")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		}else{
			filtro = new StringBuffer(filtro)		
				.append(" & estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		}
		
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		(nombreClase, "nombre.toLowerCase()", filtro, vars);
	}

	/**
	 * Year-bounded variant of the finished-room query without organization. Utils.getTimestamp
	 * builds the first and last day of anio, and the query compares fechaCreacion against them.
	 * Only rooms created within that year are returned.
	 */
	@SuppressWarnings("unchecked")
	public Vector getAulasHistoricasSinOrganizacionUsuario(String nombreClase, Long idPersona, String tipoAula, String anio) throws Exception{
		
		Timestamp primero = Utils.getTimestamp("01", "01", anio);
		Timestamp ultimo = Utils.getTimestamp("31", "12", anio);
		
		// Same participant, type and organization conditions as getAulasSinOrganizacionUsuario;
		// the state is fixed to FINALIZADO below.
		String filtro = new StringBuffer("participantes.contains(participante) & participante.persona.id == ")
				.append(idPersona)
				.append(" & tipoAula.nombre == \"").append(literal(tipoAula)).append("\"")
				.append(" & ( aulaCompuesta == null ")        				  
				.append(" | aulaCompuesta.tipoAula.nombre == \"").append(TIPO_AULAS.CAMPUS).append("\" )").toString();
					
		filtro = new StringBuffer(filtro)
				.append(" & estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		
		
		// primero and ultimo are not written into the text. They are query parameters declared in
		// parametros, and both bounds are inclusive.
		filtro = new StringBuffer(filtro)
				.append(" & fechaCreacion >= primero & fechaCreacion <= ultimo ").toString();
		
		String imports = "import java.sql.Timestamp";
		String parametros = "java.sql.Timestamp primero ,java.sql.Timestamp ultimo";
		String vars = "Participante participante";

		// The two timestamps are passed positionally in the order declared in parametros; the
		// third parameter slot is unused and receives null.
		return persistencia.getObjectosPorClase(nombreClase,"nombre.toLowerCase()", 
														 filtro, vars ,parametros,primero, ultimo, null);
	}
	
	/**
	 * Builds exactly the same filter as getAulasSinOrganizacionUsuario. It differs only in
	 * ordering by the raw nombre instead of its lower-cased form.
	 */
	public Vector getAulasSinOrganizacionUsuarioConInscripcionOnLine(String nombreClase, Long idPersona, String tipoAula, boolean historial) throws Exception{
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & tipoAula.nombre == \"").append(literal(tipoAula)).append("\"")
				.append(" & ( aulaCompuesta == null ")        				  
				.append("    | aulaCompuesta.tipoAula.nombre == \"").append(TIPO_AULAS.CAMPUS).append("\" )").toString();
					
		if (! historial){
			filtro = new StringBuffer(filtro)
				.append(" & (estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\"")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		}else{
			filtro = new StringBuffer(filtro)		
				.append(" & estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		}
		
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		(nombreClase, "nombre", filtro, vars);
	}
	/**
	 * Lists every room of the given class and type that has no organization or a CAMPUS parent and
	 * is in a current state, for any person. No variable declaration is passed because this filter
	 * uses no participante.
	 */
	public Vector getAulasSinOrganizacion(String nombreClase,  String tipoAula) throws Exception{
		String filtro = new StringBuffer("tipoAula.nombre == \"").append(literal(tipoAula)).append("\"")
				.append(" & ( aulaCompuesta == null ")        				  
				.append("    | aulaCompuesta.tipoAula.nombre == \"").append(TIPO_AULAS.CAMPUS).append("\" )").toString();
					
		filtro = new StringBuffer(filtro)
				.append(" & (estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\"")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
					
		return persistencia.getObjectosPorClaseYFiltro
		(nombreClase, "nombre", filtro);
	}


	
	/**
	 * Returns the person's current rooms of the given class and type, whatever their parent
	 * organization, ordered by nombre.
	 */
	public Vector getAulasUsuario(String claseAula, Long idPersona, String tipoAula) throws Exception{
	
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & tipoAula.nombre == \"").append(literal(tipoAula)).append("\"")
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		(claseAula, "nombre", filtro, vars);
	}

	/**
	 * Returns the organizations of type idTipoOrg in which the person participates, in current
	 * states. Organizacion is queried with the same participantes and estadoAula fields used for
	 * courses.
	 */
	public Vector getOrganizacionesUsuario(Long idPersona, Long idTipoOrg) throws Exception{
		
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & tipoOrganizacion.id == ").append(idTipoOrg).append(" ")
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Organizacion", "nombre", filtro, vars);
	}


	/**
	 * Lists all organizations of one organization type in current states, with no person
	 * restriction. The quote after PRE_INSCRIPCION is opened in the next append, which yields the
	 * same text as in the other methods.
	 */
	public Vector getOrganizacionesPorTipoOrg(Long idTipoOrg) throws Exception{
		String filtro = new StringBuffer(" tipoOrganizacion.id == ").append(idTipoOrg)
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION)        				  
				.append("\"  | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Organizacion", "nombre", filtro);
	}
	/**
	 * Selects organizations by the name of their room type rather than by organization-type id;
	 * tipoAula is escaped because it is placed between quotes.
	 */
	public Vector getOrganizacionesTipo(String tipoAula) throws Exception{
		String filtro = new StringBuffer(" tipoAula.nombre == \"").append(literal(tipoAula)).append("\"")
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Organizacion", "nombre", filtro);
	}

	/**
	 * Overload without a type: every organization the person participates in that is in a current
	 * state.
	 */
	public Vector getOrganizacionesUsuario(Long idPersona) throws Exception{
		
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Organizacion", "nombre", filtro, vars);
	}

	/**
	 * Returns courses in the caller-given state, escaped through literal. When idOrganizacion is
	 * null, no organization condition is added, so matching courses from every organization are
	 * returned.
	 */
	public Vector getAulasOrganizacionEnEstado(Long idOrganizacion, String estado) throws Exception{
		String filtro = new StringBuffer(" estadoAula.descripcion == \"").append(literal(estado)).append("\"").toString();
		if (idOrganizacion != null){
			filtro = new StringBuffer(filtro).append(" && aulaCompuesta.id == ").append(idOrganizacion).toString();
		}
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro);
	}
	/**
	 * Returns the current courses of one organization for all participants, ordered by upper-cased
	 * name.
	 */
	public Vector getAulasOrganizacion( Long idOrganizacion ) throws Exception{
		String filtro = new StringBuffer("aulaCompuesta.id == ")
				.append(idOrganizacion)
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro);
	}

	/**
	 * Fetches a single organization by id and casts the result to Organizacion.
	 */
	public Organizacion getOrganizacion(Long idOrganizacion) throws Exception {
		return (Organizacion) persistencia.getObjectoPorId
		("persistencia.dominio.Organizacion", idOrganizacion);
	}
	
	/**
	 * Returns the person's finished courses in one organization whose fechaCreacion falls in the
	 * given year. Both bounds come from Utils.getTimestamp and are bound as query parameters
	 * rather than written into the text.
	 */
	@SuppressWarnings("unchecked")
	public Vector getAulasHistoricasOrganizacionUsuario(Long idOrganizacion, Long idPersona, String anio) throws Exception{
		Timestamp primero = Utils.getTimestamp("01", "01", anio);
		Timestamp ultimo = Utils.getTimestamp("31", "12", anio);
						
		String filtro = new StringBuffer("participantes.contains(participante)" + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & aulaCompuesta.id == ").append(idOrganizacion).toString();
			
		
		filtro = new StringBuffer(filtro)		
				.append(" &  estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		
		filtro = new StringBuffer(filtro)
				.append(" & fechaCreacion >= primero & fechaCreacion <= ultimo ").toString();
		
		String parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo";
		
		String vars = "Participante participante";
		// The bounds fill the first two parameter slots in the order declared in parametros; the
		// third slot is null.
		return persistencia.getObjectosPorClase
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro, vars, parametros,primero, ultimo, null);
	}

	/**
	 * Builds the same filter as getOrganizacionesUsuario(Long, Long), with the arguments taken in
	 * the opposite order.
	 */
	public Vector getOrganizacionesTipoParaUsuario(Long idTipoOrg, Long idPersona) throws Exception{
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & tipoOrganizacion.id == ").append(idTipoOrg).append(" ")
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Organizacion", "nombre", filtro, vars);
	}

	/**
	 * Selects courses by permission template, optionally within one organization. A null
	 * idPlantilla selects courses that have no template at all.
	 */
	public Vector getAulasOrganizacionConPlantilla(Long idPlantilla, Long idOrganizacion) throws Exception{
		String filtro = "";

		if (idPlantilla == null){
			// The cast picks StringBuffer.append(Object), which writes the text null; a bare null
			// argument would not compile, since several append overloads accept a reference type.
			// The result is plantillaPermiso == null.
			filtro = new StringBuffer(" plantillaPermiso == ").append((Object)null).toString();
		}else{
			filtro = new StringBuffer(" plantillaPermiso.id == ").append(idPlantilla).toString();
		}	
		// When idOrganizacion is null, the template condition alone applies across all
		// organizations.
		if (idOrganizacion != null){
			filtro = new StringBuffer(filtro).append(" && aulaCompuesta.id == ").append(idOrganizacion).toString();
		}	

		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro);
	}
	/**
	 * Returns the person's finished courses in the organization whose fechaPasoHistorial is at or
	 * after fechaUltAcceso, meaning courses moved to history since that moment.
	 */
	public Vector getAulasPasadasAHistorialOrganizacionUsuario(Long idOrganizacion, Long idPersona, Timestamp fechaUltAcceso) throws Exception{
		String filtro = new StringBuffer("participantes.contains(participante)" + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & aulaCompuesta.id == ").append(idOrganizacion).toString();

		filtro = new StringBuffer(filtro)		
				.append(" &  estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();

		filtro = new StringBuffer(filtro)
				.append(" & fechaPasoHistorial >= fechaUltAcceso ").toString();
		String parametros = "java.sql.Timestamp fechaUltAcceso";
		String vars = "Participante participante";
		// Only one parameter is declared, so fechaUltAcceso takes the first slot and the other two
		// receive null.
		return persistencia.getObjectosPorClase
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro, vars, parametros, fechaUltAcceso, null, null);
	}

	/**
	 * Returns the courses of the organization where this person's own participation record has
	 * fechaAlta at or after fechaUltAcceso. The date test is on the bound participante, not on the
	 * course. historial then picks current states or FINALIZADO as in the other methods.
	 */
	public Vector getAulasInscriptoOrganizacionUsuario(Long idOrganizacion, Long idPersona, boolean historial, Timestamp fechaUltAcceso) throws Exception{
		
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & aulaCompuesta.id == ").append(idOrganizacion).toString();
			
		
		// The parameter fechaUltAcceso is declared in parametros below and bound when
		// getObjectosPorClase is called.
		filtro = new StringBuffer(filtro).append(" & participante.fechaAlta >= fechaUltAcceso ").toString();
		
		if (! historial){
			filtro = new StringBuffer(filtro)
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		}else{
			filtro = new StringBuffer(filtro)		
				.append(" &  estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		}
		
		String parametros = "java.sql.Timestamp fechaUltAcceso";
		String vars = "Participante participante";
		return persistencia.getObjectosPorClase
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro, vars, parametros, fechaUltAcceso, null, null);
	}
	
	/**
	 * Like getAulasOrganizacionUsuario, but keeps only courses where the person's participation
	 * type is anything other than ALUMNO. The test is on the same participante that matched the
	 * person, so a person who is a student in one course and staff in another gets only the
	 * latter.
	 */
	public Vector getAulasOrganizacionEquipoDocente(Long idOrganizacion, Long idPersona, boolean historial) throws Exception{
		String filtro = new StringBuffer("participantes.contains(participante) " + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & !(participante.tipoUsuario.nombre == \"").append(TIPO_USUARIOS.ALUMNO).append("\") ")
				.append(" & aulaCompuesta.id == ").append(idOrganizacion).toString();
		
		if (! historial){
			filtro = new StringBuffer(filtro)
				.append(" & ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")        				  
				.append("    | estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
		}else{
			filtro = new StringBuffer(filtro)		
				.append(" &  estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		}
		
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro, vars);

	}

	/**
	 * Returns Participante records, not courses: every non-ALUMNO participation in any room whose
	 * parent organization has this id, for all persons. No ordering expression is passed.
	 */
	public Vector getParticipantesOrganizacionEquipoDocente(Long idOrganizacion) throws Exception{
		String filtro = new StringBuffer("tipoUsuario.nombre != \"").append(TIPO_USUARIOS.ALUMNO).append("\" ")
				.append(" & aula.aulaCompuesta.id == ").append(idOrganizacion).toString();
		
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Participante", filtro);
	}

	
	/**
	 * Returns all of the person's finished courses in the organization with no date range, after
	 * writing a report line through ImprimirReportes.
	 */
	@SuppressWarnings("unchecked")
	public Vector getAulasHistoricasTodasOrganizacionUsuario(Long idOrganizacion, Long idPersona) throws Exception{
		ImprimirReportes.ImprimirReporte("getAulasHistoricasOrganizacionUsuario idPersona(" + idPersona + "))");
		String filtro = new StringBuffer("participantes.contains(participante)" + 
				" & participante.persona.id == ")
				.append(idPersona)
				.append(" & aulaCompuesta.id == ").append(idOrganizacion).toString();
			
		
		// Only the FINALIZADO state is added; unlike getAulasHistoricasOrganizacionUsuario, no
		// fechaCreacion bounds follow, so every year is included.
		filtro = new StringBuffer(filtro)		
				.append(" &  estadoAula.descripcion == \"").append(ESTADO_AULAS.FINALIZADO).append("\"").toString();
		String vars = "Participante participante";
		return persistencia.getObjectosPorClaseYFiltro
		("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro, vars);
	}	


}
