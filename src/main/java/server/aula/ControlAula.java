package server.aula;

import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.OPCION_AUTOCOMPLETADO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.secretaria.aula.ControlCrearAula1;
import server.secretaria.aula.ControlHerramientasAula;
import server.solicitudAula.ControlSolicitudAula;

import utils.Utils;
import utils.UtilsObjetosDominio;

/**
 * Esta clase se encarga de toda la funcionalidad de un aula.
 */
public class ControlAula {    
    /**
     * All queries go through this instance; the controller keeps no other data source.
     */
    protected Persistencia persistencia = null;    
    private boolean debug = false;    
	/**
	 * Set by the paged participant queries: true when no element follows the requested page.
	 */
	private boolean tandaDeSiguientes;
	/**
	 * Set by the paged participant queries: true when no element remains after the page that
	 * follows the requested one.
	 */
	private boolean tandaDeUltimos;
	/**
	 * Size of the whole result of the last paged query, before slicing, so the view can show a
	 * total next to one page.
	 */
	private int totalDeContactos = 0;
    
    public ControlAula (Persistencia p) {
        persistencia = p;
    }
    
    /**
     * Escapa las comillas y barras de un texto para usarlo dentro de un literal de un filtro.
     * @param texto
     * @return
     */
    private static String escaparLiteral(String texto) {
        // A null becomes the bare text null; callers wrap the result in quotes, so the filter
        // compares with the four-letter string, not with a null value.
        if (texto == null)
            return "null";
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added before each quote would be doubled too. Example: a"b\c becomes a\"b\\c.
        return texto.replace("\\", "\\\\").replace("\"", "\\\"");
    }
    
    /**
     * Retorna una lista de todas las personas que son responsables
     * de la comision.
     * @param idComision
     * @return
     * @throws Exception
     */
    public Vector getPersonasResponsablesComision(Long idComision) throws Exception {
    	// Returns whatever the commission query returns, including null when that query fails.
    	return getPersonasParticipanteComision(idComision, TIPO_USUARIOS.RESPONSABLE);
    }
    
    /**
     * Retorna una lista de todas las personas que son como encargad@
     * de la comision (ya sea tutor o docente)
     * @param idComision
     * @return
     * @throws Exception
     */
    public Vector getPersonasEncargadoComision(Long idComision) throws Exception {
    	// Tutors come first, then teachers; a person with both roles appears twice.
    	Vector encargados = getPersonasParticipanteComision(idComision, TIPO_USUARIOS.TUTOR);
    	// If the first query returned null, this addAll throws; nothing here catches it.
    	encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.DOCENTE));
    	return encargados;
    }
    
    /**
     * Retorna una lista de las personas participantes del aula excepto Alumnos, Tutores,
     * Docentes, WebMaster y Desarrollador.
     * @param idAula
     * @return
     * @throws Exception
     */
    public Vector getPersonasParticipantesAulaNoAlumnos(Long idAula) throws Exception {
    	try{
    		// Order of the result follows the order of these calls, each block sorted by surname;
    		// a person with several of these roles appears once per role.
    		Vector encargados = getPersonasParticipanteAula(idAula, TIPO_USUARIOS.RESPONSABLE, null);
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ADMINISTRADOR_MATERIALES, null));
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.COLABORADOR, null));
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.COORDINADOR, null));
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.SECRETARIO_ACADEMICO, null));    		
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.DIRECTOR, null));
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.INVITADO, null));
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.MONITOR_SIAT, null));
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.VEEDOR, null));
    		// The subStringApellido argument is null, so no surname restriction applies.
    		return encargados;
    	}catch(Exception e){
    		// If generarExcepcion returns instead of throwing, callers receive null, not an empty
    		// vector.
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getPersonasParticipantesAulaNoAlumnos");
    	}
    	return null;
    }
    
    /**
     * Trae las personas participantes del aula que sean colaboradores, etc,
     * y que pertenecen a la comision.
     * @param idComision
     * @return
     * @throws Exception
     */
    public Vector getPersonasParticipantesComisionNoAlumnos(Long idComision) throws Exception {
    	try{
    		// Same role list as the classroom version, but each query is restricted to members of
    		// this commission.
    		Vector encargados = getPersonasParticipanteComision(idComision, TIPO_USUARIOS.RESPONSABLE);
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.ADMINISTRADOR_MATERIALES));
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.COLABORADOR));
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.COORDINADOR));
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.SECRETARIO_ACADEMICO));    		
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.DIRECTOR));
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.INVITADO));
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.MONITOR_SIAT));
    		encargados.addAll(getPersonasParticipanteComision(idComision, TIPO_USUARIOS.VEEDOR));
    		return encargados;
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getPersonasParticipantesComisionNoAlumnos");
    	}
    	return null;
    }
    
    /**
     * Retorna una lista de todas las personas que son como encargad@
     * del AULA (ya sea tutor o docente)
     * @param idAula
     * @return
     * @throws Exception
     */
    public Vector getPersonasEncargadoAula(Long idAula) throws Exception {
    	try{
    		// Tutors first, then teachers, each group sorted by surname.
    		Vector encargados = getPersonasParticipanteAula(idAula, TIPO_USUARIOS.TUTOR,null);
    		encargados.addAll(getPersonasParticipanteAula(idAula, TIPO_USUARIOS.DOCENTE,null));
    		return encargados;
    	} catch (Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getPersonasEncargadoAula");    		
    	}
    	return null;
    }
    
    
    /**
     * Me trae todos los participantes segun la persona y el aula.
     * @param idAula
     * @param idPersona
     * @return
     * @throws Exception
     */
    public Vector getParticipantes(Long idAula, Long idPersona) throws Exception{  
    	try{
    		// Only when both ids are null is the query skipped; with one null the filter reads "==
    		// null" for that id and still runs.
    		if(idPersona==null && idAula==null)
    			return new Vector();
    		// The Long ids are concatenated as numbers, so no quoting or escaping is needed.
    		String filtro = "persona.id == " + idPersona +
    		" & aula.id == "+idAula;
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantes");
    	}
    	return null;
    	
    }
    
    
    /**
     * Me retorna los participantes del aula según la persona con un tipo de usuario
     * determinado.
     * @param idAula
     * @param idPersona
     * @param tipoUsuario
     * @return
     * @throws Exception
     */
    public Vector getParticipantesConTipoUsuario(Long idAula, Long idPersona,String tipoUsuario) throws Exception{  
    	try{
    		// tipoUsuario is compared by name, not by id; a null name turns into the literal text
    		// null.
    		String filtro = "persona.id == " + idPersona +
    		" & aula.id == "+idAula +" & tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"" ;
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesConTipoUsuario");
    	}
    	return null;
    	
    }
    
    /**
     * Me retorna todos los Participantes del Aula
     * @param idAula
     * @return
     * @throws Exception
     */
    public Vector getParticipantes(Long idAula) throws Exception{  
    	try{
    		// Sorted by the surname of the person; participants with no person depend on how the
    		// persistence layer orders a null path.
    		String filtro =  "aula.id == "+idAula ;
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
    				"persona.apellido", filtro);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantes");
    	}
    	return null;
    	
    }
    
    /**
     * Busca todas las aulas cuyos estados son activos en donde la persona es participante 
     * @param idPersona
     * @return
     * @throws Exception
     */
    public Vector getAulas(Long idPersona) throws Exception{  
    	try{
    		// Only participations in classrooms of type course whose enclosing classroom is
    		// active; sorted by classroom name.
    		String filtro =  "persona.id == "+idPersona+
    		" & aula.aulaCompuesta.estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\" & aula.tipoAula.nombre == \""+TIPO_AULAS.CURSO+"\"" ;
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
    		"aula.nombre", filtro);    	
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getAulas");
    	}
    	return null;
    	
    } 
    
    /**
     * Me retorna el primer participante que tenga en común el aula determinada y la
     * persona determinada.
     * @param idAula Aula a la que se desea buscar participantes que sean la persona determinada
     * @param idPersona 
     * @return Participante de un aula
     * @throws Exception
     */
    public Participante getParticipante(Long idAula, Long idPersona) throws Exception{
		try{
			// A person can hold several participations in one classroom (one per user type); only
			// the first one returned is used.
			Vector participantes = getParticipantes(idAula, idPersona);
			// If getParticipantes returned null this throws and is caught below, so the result is
			// also null.
			if(participantes.isEmpty())
				return null;			
			return (Participante)participantes.elementAt(0);
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipante");
		}
		return null;
	}
    
    
    /**
     * Sets the last access date on every participation of the person in the classroom, not only
     * one of them.
     */
    public void actualizarUltimoAccesoParticipante(Long idAula, Long idPersona, Timestamp fecha) throws Exception{
		try{
			Vector participantes = getParticipantes(idAula, idPersona);
			for (int i = 0; i < participantes.size(); i++) {
				Participante part = (Participante) participantes.elementAt(i);
				part.setFechaUltimoAcceso(fecha);
			}
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "actualizarUltimoAccesoParticipante");
		}
	}
    
    /**
     * Same as above for each commission participation of the person in the commission.
     */
    public void actualizarUltimoAccesoParticipanteComision(Long idComision, Long idPersona, Timestamp fecha) throws Exception{
		try{
			Vector participantes = getParticipantesComision(idComision, idPersona);
			for (int i = 0; i < participantes.size(); i++) {
				ParticipanteComision part = (ParticipanteComision) participantes.elementAt(i);
				part.setFechaUltimoAcceso(fecha);
			}
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "actualizarUltimoAccesoParticipanteComision");
		}
	}
    
    
    /**
     * Me trae todos los cursos en donde la persona sea participantes, siento su estado
     * el dado por parametro.
     * @param idPersona 
     * @param estadoAula estado de los cursos buscados
     * @return Vector de cursos
     * @throws Exception
     */
    public Vector getCursos(Long idPersona, String estadoAula) throws Exception{
		try{
		    // Declares the query variable that the contains() clause binds to each participant of
		    // the course.
		    String vars = "persistencia.dominio.Participante participante";
		    // A course matches when any of its participants is this person and the course has the
		    // given state.
		    String filtro=" participantes.contains(participante) & participante.persona.id =="+idPersona+" & estadoAula.descripcion == \""+escaparLiteral(estadoAula)+"\"";
		    return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",
					"nombre.toUpperCase()", filtro,vars);
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getCursos");
		}
		return null;
	}
    
    
    /**
     * Me trae los participantes del aula según el tipo de usuario.
     * @param idAula
     * @param tipoUsuario
     * @return
     * @throws Exception
     */
    public Vector getParticipantesAula(Long idAula, String tipoUsuario) throws Exception{  
    	try{
    		// Without a user type every participant of the classroom is returned.
    		String filtro =  "aula.id == "+idAula;
    		if(tipoUsuario!=null)
    			filtro = filtro + " & tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"" ;
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
    		"", filtro);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesAula");
    	}
    	return null;    	
    }   
    
    /**
     * Me trae las personas que son participantes del aula que cumplan con las condiciones del
     * tipo de usuario indicado.
     * @param idAula
     * @param tipoUsuario nombre del tipo de usuario del cual quiero traer a las personas participantes
     * @param subStringApellido texto a buscar en el apellido
     * @return vector de personas
     * @throws Exception
     */
    public Vector getPersonasParticipanteAula(Long idAula,String tipoUsuario, String subStringApellido) throws Exception {
    	try{    	
    		// Persons are selected through their participations, so a person with several matching
    		// participations depends on the persistence layer for duplicates.
    		String filtro = " participantes.contains(participante)  & participante.aula.id == " + idAula;    		
    		if (tipoUsuario!=null)
    			filtro = filtro + " & participante.tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"" ;
    		// The surname text is turned into a search clause by Utils.armarFiltroBusquedaTexto;
    		// null means no surname restriction.
    		if(subStringApellido!=null){
    			filtro+=" & "+Utils.armarFiltroBusquedaTexto("participante.persona.apellido", subStringApellido);
    		}
    		String vars = "Participante participante";
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro, vars);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getPersonasParticipanteAula");
    	}
    	return null;
    }
    
    
    /**
     * Trae las personas participantes del aula de la comision que pertenecen a la comision
     * con el tipo de usuario indicado.
     * @param idComision
     * @param tipoUsuario nombre del tipo de usuario del cual quiero traer a las personas participantes
     * @return vector de personas
     * @throws Exception
     */
    public Vector getPersonasParticipanteComision(Long idComision,String tipoUsuario) throws Exception {
    	try{  
    		// The commission is loaded first only to obtain the id of its enclosing classroom; an
    		// unknown id makes comision null and the next line throws, giving null.
    		Comision comision= (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComision);
    		Long idAula = comision.getAulaCompuesta().getId();
    		// Both variables are bound: the participant must belong to the classroom and must have
    		// a commission membership.
    		String filtro = " participantes.contains(participante) & participante.aula.id == " + idAula + " & participante.participanteComisiones.contains(participanteComision) ";    		
    		if (tipoUsuario!=null)
    			filtro = filtro + " & participante.tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"" ;
    		// The membership bound above must point at this commission, so members of other
    		// commissions of the same classroom are excluded.
    		filtro = filtro + " & participanteComision.comision.id ==" + idComision;
	    	String vars = "Participante participante;ParticipanteComision participanteComision";
	    	return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro, vars);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getPersonasParticipanteComision");
    	}
    	return null;
    }
    
    
    /**
     * Me recupero el nombre del aula de un participante 
     * @param idAula identificador del aula del cual quiero sacar el nombre
     * @param idPersona identificador de la persona de la cual quiero obtener el nombre del aula
     * @return String con el nombre del aula, o vacio si no se encuentra
     */
    public String getNombreAula(Long idAula, Long idPersona) {
    	try{    		
    		// Any failure, including no participation found, yields an empty string instead of an
    		// exception.
    		return getParticipante(idAula, idPersona).getAula().getNombre();  			
    	} catch (Exception ex) {
    		return "";
		}
    }
    
    /**
     * Retorna el participanteComision que se corresponde con la comision 'idComision' para el participante que tiene de persona a 'idPersona'.
     * @param idComision identificador de la comision de la cual quiero conocer el participante
     * @param idPersona identificador de la persona participante de la comision de la que quiero saber mas
     * @return ParticipanteComision 
     */
    public ParticipanteComision getParticipanteComision(Long idComision, Long idPersona) throws Exception{
    	try{
    		// Several memberships of the same person in one commission are possible; only the
    		// first is returned.
    		Vector participantesComision = getParticipantesComision(idComision, idPersona);
    		if(participantesComision.isEmpty())
    			return null;    		
    		return (ParticipanteComision)participantesComision.elementAt(0);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipanteComision");
    	}
    	return null;
    }
    
    
    /**
     * Me retorna la lista de los ParticipantesComision a los que el usuarios sea participante de 
     * la comision del aula correspondiente, esto va a ser una lista siempre y cuando el participante
     * sea participante de la misma comision N veces.
     * @param idComision Id de la comision
     * @param idPersona Id de la persona
     * @return Vector con los ParticipantesComision
     * @throws Exception
     */
    public Vector getParticipantesComision(Long idComision, Long idPersona) throws Exception {
    	try{    	
    		// Both ids are concatenated directly; a null id becomes the text null in the filter.
    		String filtro = "participante.persona.id == "+idPersona+" & comision.id == "+idComision;    		    		
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",filtro);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesComision");
    	}
    	return null;
    }
    
    /**
     * Me retorna la lista de los ParticipantesComision a los que el usuarios sea participante con un tipo de usuario 
     * determinado y que sea participante de 
     * la comision del aula correspondiente, esto va a ser una lista siempre y cuando el participante
     * sea participante de la misma comision N veces.
     * @param idComision Id de la comision
     * @param idPersona Id de la persona
     * @param tipoUsuario
     * @return Vector con los ParticipantesComision
     * @throws Exception
     */
    public Vector getParticipantesComisionConTipoUsuario(Long idComision, Long idPersona, String tipoUsuario) throws Exception {
    	try{    	
    		// Adds a user type name match on the participant to the commission membership query.
    		String filtro = "participante.persona.id == "+idPersona+" & comision.id == "+idComision +
    		" & participante.tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"";    		
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",filtro);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesComisionConTipoUsuario");
    	}
    	return null;
    }   
    
    
    /**
     * Retorna todas las comisiones del curso de una persona.
     * @param idAula Id del Aula
     * @param idPersona Id de la persona
     * @throws Exception
     */
    public Vector getComisionesPersona(Long idAula, Long idPersona) throws Exception{
    	try{    	
    		// Commissions are found through the memberships of this person's participations in the
    		// given classroom; sorted by name.
    		String filtro =  "participanteComisiones.contains(participanteComision) & participanteComision.participante.persona.id == "+idPersona+" & participanteComision.participante.aula.id == "+idAula ;
    		String vars = "persistencia.dominio.ParticipanteComision participanteComision";
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision","nombre", filtro,vars);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getComisionesPersona");
    	}
    	return null;   	
    }   
    
    /**
     * Me indica si alguna comision del curso no tiene usuarios de los tipos del aula.
     * @param idAula
     * @return
     * @throws Exception
     */
    public boolean comisionSinUsuarios(Long idAula) throws Exception{    		
    		try{
    		// The id is used as a course id; the course's classrooms are iterated as commissions
    		// below.
    		Curso curso = getCurso(idAula);    		
    		ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);
	    	// The user types allowed in this classroom, as given by ControlCrearAula1; the two
	    	// false flags are passed as they stand.
	    	Vector tiposUsuario = controlCrearAula1.getSoloTiposUsuarioAula(idAula, false, false);
	    	TipoUsuario tipoUsuario = null;
	    	String filtroTiposUsuario = ""; 
	    	Iterator d = tiposUsuario.iterator();         
	        while(d.hasNext()){
	        		tipoUsuario=(TipoUsuario)d.next();
	        		// Every term ends with " |" so the next one can be appended; the trailing two
	        		// characters are removed afterwards.
	        		filtroTiposUsuario = filtroTiposUsuario +" participante.tipoUsuario.nombre ==\""+tipoUsuario.getNombre()+"\" |";        		       
	        }
	        // With no user types the filter stays empty and any membership counts.
	        if(filtroTiposUsuario.length()>0)	        	
	        	filtroTiposUsuario = filtroTiposUsuario.substring(0,filtroTiposUsuario.length()-2);
    	   	    			     
            String filtro = "";
            Vector comisiones=null;
            Iterator iter = curso.getAulas().iterator();
            Comision comision;
            while (iter.hasNext()) {
                comision = (Comision) iter.next();
                // Primero rescato los Participantes Comisión
                filtro = "comision.id == " +comision.getId()+
                (filtroTiposUsuario.length()>0?" & (" + filtroTiposUsuario +")":""); 
                comisiones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision","",filtro);
                // Stops at the first commission with no such memberships; true means at least one
                // commission is empty.
                if(comisiones.isEmpty())
                	return true; 
            }            
    	} catch (Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "comisionSinUsuarios");
		}
		// Also reached when the lookup fails, so false does not prove every commission has users.
		return false;
    }  
    
    
    /**
     * Me trae todas las aulas que se encuentran dentro de ese aula
     * @param idAula Id del Aula
     * @throws Exception
     */
    public Vector getSubAulas(Long idAula) throws Exception{
    	try{    	
    		// Direct children only: classrooms whose enclosing classroom is this one.
    		String filtro =  "aulaCompuesta.id == "+idAula;
    		// The trailing true flag is passed as is to the persistence call.
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula", "nombre", filtro,true);    	
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getSubAulas");
    	}
    	return null;
    	
	}    
      
    /**
     * Me retorna todos los participantes que tengan el tipo de usuario "Tutor" o "Docente"
     * @param idAula
     * @return
     * @throws Exception
     */
    public Vector getParticipantesEncargadoAula(Long idAula) throws Exception {
    	try{
    		// Tutors first, then teachers; null option keeps surname ordering.
    		Vector encargados = getParticipantes(idAula, TIPO_USUARIOS.TUTOR, null);
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.DOCENTE, null));
    		return encargados;
    	} catch (Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesEncargadoAula");    		
    	}
    	return null;
    }
    
    /**
     * Me retorna todos los participantes que tengan el tipo de usuario "tipoUsuario".
     * @param idAula Aula a la que se desea buscar participantes
     * @param tipoUsuario
     * @return
     * @throws Exception
     */
    public Vector getParticipantesTipoUsuarioAula(Long idAula, String tipoUsuario) throws Exception {
    	try{
    		return getParticipantes(idAula, tipoUsuario,null);
    	} catch (Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesTipoUsuarioAula");    		
    	}
    	return null;
    }
    
    
    /**
     * Retorna una lista de todas  las personas excepto Alumnos, Web Master que son
     * participantes del aula dada.
     * @param idAula
     * @return
     * @throws Exception
     */
    public Vector getParticipantesAulaNoAlumnosNiWebMaster(Long idAula) throws Exception {
    	try{
    		// Unlike the person based variant, this list also includes administrators, teaching
    		// advisers and auxiliary administrators.
    		Vector encargados = getParticipantes(idAula, TIPO_USUARIOS.RESPONSABLE, null);
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.ADMINISTRADOR_MATERIALES, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.ADMINISTRADOR, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.COLABORADOR, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.COORDINADOR, null));    		    		    		
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.DIRECTOR, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.INVITADO, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.MONITOR_SIAT, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.VEEDOR, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.SECRETARIO_ACADEMICO, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.ASESOR_PEDAGOGICO, null));
    		encargados.addAll(getParticipantes(idAula, TIPO_USUARIOS.ADMINISTRADOR_AUXILIAR, null));
    		return encargados;
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesAulaNoAlumnosNiWebMaster");
    	}
    	return null;
    }      
        
    
    /**
     * Retorna una lista de los Participantes de todas  las personas excepto Alumnos, Web Master que son
     * participantes de la comision dada.
     * @param idComision
     * @return
     * @throws Exception
     */
    public Vector getParticipantesComisionNoAlumnosNiWebMaster(Long idComision) throws Exception {
    	try{
    		// Uses the two-argument overload with a user type, not the one taking a person id.
    		Vector encargados = getParticipantesComision(idComision,TIPO_USUARIOS.RESPONSABLE);
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.ADMINISTRADOR_MATERIALES));    		
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.ADMINISTRADOR));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.COLABORADOR));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.COORDINADOR));    		
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.DIRECTOR));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.INVITADO));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.SECRETARIO_ACADEMICO));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.MONITOR_SIAT));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.VEEDOR));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.ASESOR_PEDAGOGICO));
    		encargados.addAll(getParticipantesComision(idComision,TIPO_USUARIOS.ADMINISTRADOR_AUXILIAR));
    		return encargados;
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesComisionNoAlumnosNiWebMaster");
    	}
    	return null;
    }    
    
        
    /**
     * Me retorna todos los Participantes que tengan el tipo de usuario "tipoUsuario" y pertenezcan a la comision 
     * cuyo id es idComision. 
     * @param idComision
     * @param tipoUSuario 
     * @return
     * @throws Exception
     */
    public Vector getParticipantesTipoUsuarioComision(Long idComision, String tipoUSuario) throws Exception {
    	try{
    		return getParticipantesComision(idComision, tipoUSuario);
    	} catch (Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesTipoUsuarioComision");    		
    	}
    	return null;
    }
      

        
    /**
     * Me retorna todos los Participantes que tengan el tipo de usuario "TUTOR" o "DOCENTE" 
     * y pertenezcan a la comision cuyo id sea idComision.    
     * @param idComision
     * @return
     * @throws Exception
     */
    public Vector getParticipantesEncargadoComision(Long idComision) throws Exception {
    	try{
    		Vector encargados = getParticipantesComision(idComision, TIPO_USUARIOS.TUTOR);
    		encargados.addAll(getParticipantesComision(idComision, TIPO_USUARIOS.DOCENTE));
    		return encargados;
    	} catch (Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesEncargadoComision");    		
    	}
    	return null;
    }
    
    /**
     * Me retorna los Participantes que tengan el tipo de usuario "tipoUsuario" y pertenezcan a la comision 
     * cuyo id es idComision, desde indiceMenor hasta indiceMayor. 
     * @param idComision
     * @param tipoUsuario 
     * @param indiceMenor menor elemento que se quiere recibir del vector
     * @param indiceMayor mayor elemento que se quiere recibir del vector
     * @return
     * @throws Exception
     */
    public Vector getParticipantesComision(Long idComision, String tipoUsuario , int indiceMenor, int indiceMayor) throws Exception{
    	try{
    		
			// The full list is loaded and sliced in memory; cost grows with the whole list, not
			// with the page.
			Vector busqueda = getParticipantesComision( idComision, tipoUsuario);
			Vector resultadoContactos = new Vector();
			int corriente = 0;
			Enumeration enumeration = busqueda.elements();
			// Stored so the view can show the total even though only one page is returned.
			totalDeContactos = busqueda.size();
			// Skips the elements before indiceMenor; the page is the half-open range from
			// indiceMenor up to but not including indiceMayor.
			while(enumeration.hasMoreElements() & corriente < indiceMenor){				
				enumeration.nextElement();
				corriente++;
			}				
			while(enumeration.hasMoreElements() & corriente < indiceMayor){
				// The elements come from a Participante query, so the cast holds.
				resultadoContactos.addElement((Participante)enumeration.nextElement());
				corriente++;
			}	
			// Flag semantics are inverted with respect to the name: false means more elements
			// follow this page.
			if(enumeration.hasMoreElements()){
				setTandaDeSiguientes(false);				
			} else {				
				setTandaDeSiguientes(true);
			}
			
			// Looks ahead over at most CANTIDAD_DE_CONTACTOS_PAGINADOS minus one elements past the
			// page. Example: 25 results, page 0 to 10, page size 10: nine elements are skipped,
			// six remain, so tandaDeUltimos is false.
			corriente=1;
			while(enumeration.hasMoreElements() & corriente < CONSTANTES_ENTERAS.CANTIDAD_DE_CONTACTOS_PAGINADOS){				
				enumeration.nextElement();
				corriente++;
			}
			// Elements still left after the look-ahead mean at least two more pages exist.
			if(enumeration.hasMoreElements()){
				setTandaDeUltimos(false);
				return resultadoContactos;	
			}
			
			// Reached when the list ends within the next page.
			setTandaDeUltimos(true);
    			
    		return resultadoContactos;
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesComision");
    	}
    	return null;
    }
    
    /**
     * Me retorna todos los Participantes que tengan el tipo de usuario "tipoUsuario" y pertenezcan a la comision 
     * cuyo id es idComision. 
     * @param idComision
     * @param tipoUsuario
     * @return
     * @throws Exception
     */
    public Vector getParticipantesComision(Long idComision, String tipoUsuario) throws Exception{
    	try{
			// The persona != null clause leaves out participations without a person; sorted by
			// surname.
			String filtro =  " participanteComisiones.contains(participanteComision) & participanteComision.comision.id == "+idComision+" & persona != null "+" & tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"";
			String vars = "ParticipanteComision participanteComision";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.apellido", filtro,vars);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesComision");
    	}
    	return null;	
    }
	    

    /**
     * Me retorna los Participantes que cumplan con las condiciones de idAula y tipoUsuario,
     * partiendo desde el parametro indiceMenor a indiceMayor
     * @param idAula
     * @param tipoUsuario
     * @param opcion
     * @param indiceMenor menor elemento que se quiere recibir del vector
     * @param indiceMayor mayor elemento que se quiere recibir del vector
     * @return
     * @throws Exception
     */
    public Vector getParticipantes(Long idAula, String tipoUsuario, String opcion , int indiceMenor, int indiceMayor) throws Exception{
    	try{  
    		
    			// Same in-memory slicing as the commission version; the opcion argument is not
    			// passed on, so the order is always by surname.
    			Vector busqueda = getParticipantes(idAula, tipoUsuario, null);
    			Vector resultadoContactos = new Vector();
    			int corriente = 0;
    			Enumeration enumeration = busqueda.elements();
    			// Every call overwrites the flags and total, so a caller must read them before the
    			// next paged query on this instance.
    			totalDeContactos = busqueda.size();
    			while(enumeration.hasMoreElements() & corriente < indiceMenor){				
    				enumeration.nextElement();
    				corriente++;
    			}				
    			while(enumeration.hasMoreElements() & corriente < indiceMayor){
    				resultadoContactos.addElement((Participante)enumeration.nextElement());
    				corriente++;
    			}	
    			if(enumeration.hasMoreElements()){
    				setTandaDeSiguientes(false);				
    			} else {				
    				setTandaDeSiguientes(true);
    			}
    			
    			// Same look-ahead as in the commission version, one page size minus one past the
    			// current page.
    			corriente=1;
    			while(enumeration.hasMoreElements() & corriente < CONSTANTES_ENTERAS.CANTIDAD_DE_CONTACTOS_PAGINADOS){				
    				enumeration.nextElement();
    				corriente++;
    			}
    			if(enumeration.hasMoreElements()){
    				setTandaDeUltimos(false);
    				return resultadoContactos;	
    			}
    			
    			setTandaDeUltimos(true);
        			
        		return resultadoContactos;
    		} catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantes");
    	}
    	return null;
	}
    
    
    /**
     * Me retorna todos los Participantes que cumplan con las condiciones de idAula y tipoUsuario,
     * ordenados segun la opcion dada
     * @param idAula
     * @param tipoUsuario
     * @param opcion criterio de ordenamiento
     * @return
     * @throws Exception
     */
    public Vector getParticipantes(Long idAula, String tipoUsuario, String opcion) throws Exception{
    	try{  
    	    	// A null user type becomes the literal text null and matches no normal name.
    	    	String filtro =  "aula.id == "+idAula+" & tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"" ;
    	    	String ordenarPor = "persona.apellido";
    	    	if(opcion!=null){
    	    		// Each option maps to a sort path; an unknown option keeps the surname order.
    	    		if(opcion.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR)==0)
    	    			ordenarPor="persona.calle";
    	    		else if(opcion.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0)
    	    			ordenarPor="persona.apellido";
    	    		else if(opcion.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0)
    	    			ordenarPor="persona.ciudad.nombre";
    	    		else if(opcion.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0)
    	    			ordenarPor="persona.fechaNacimiento";
    	    	}
    	    	return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",ordenarPor, filtro);
    		} catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantes");
    	}
    	return null;
	}
    
    
    /**
     * Me retorna todos los Participantes que cumplan con las condiciones de idAula y tipoUsuario en donde
     * el apellido del participante empiece con alguna de las letras dadas
     * @param idAula
     * @param tipoUsuario
     * @param letras
     * @return
     * @throws Exception
     */
    public Vector getParticipantesPorLetra(Long idAula, String tipoUsuario, String letras) throws Exception{
    	try{  
    	    	String filtro =  "aula.id == "+idAula+" & tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"" ;
    	    	String filtroLetras = "";    	    	
    	    	// One startsWith clause per character, joined with ||. Example: "AB" gives
    	    	// apellido starting with A or with B.
    	    	for(int i=0;i<letras.length();i++){
    	    		// Each character is escaped, so a quote or backslash in the letters stays
    	    		// literal.
    	    		filtroLetras = filtroLetras + " persona.apellido.startsWith(\""+escaparLiteral(String.valueOf(letras.charAt(i)))+"\") ";
    	    		if(i!=letras.length()-1)
    	    			filtroLetras = filtroLetras +" ||";
    	    	}    	    	
    	    	// An empty string adds no letter restriction; a null string throws and the method
    	    	// returns null.
    	    	if(filtroLetras.length()>0)
    	    		filtro = filtro + " && (" + filtroLetras+")";
    	    	String ordenarPor="persona.apellido";
    	    	return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",ordenarPor, filtro);
    		} catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesPorLetra");
    	}
    	return null;
	}
    
    /**
     * Me retorna todas las comisiones que pertenecen al aula.  
     * @param idAula id del aula
     * @return Vector con las comisiones del aula
     * @throws Exception
     */    
    public Vector getComisionesDelAula(Long idAula) throws Exception{
    	try{    		
    		// Commissions are the classrooms whose enclosing classroom is this one, sorted by
    		// name.
    		String filtro = "aulaCompuesta.id == "+idAula;
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision","nombre",filtro);
    	}catch(Exception ee){
    		Utils.generarExcepcion(ee,this.getClass().getSimpleName() + ".java", "getComisionesDelAula");
    	}   
    	return null;
	}
    
    
    /**
     * Devuelve una lista de los tipos de usuario del nivel del Aula dado. 
     * @param nivel nivel del Aula
     * @return vector de los tipos de usuario
     * @throws Exception
     */
    public Vector getTiposUsuarioEnElNivel (String nivel) throws Exception {
    	try{
    		// A user type matches when any of its level entries refers to a classroom type with
    		// this name.
    		String filtro=" tipoUsuariosEnNivel.contains(tipoUsuarioNivel) & tipoUsuarioNivel.tipoAula.nombre == \""+escaparLiteral(nivel)+"\"";
    		String vars = "persistencia.dominio.TipoUsuarioEnNivel tipoUsuarioNivel";
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario","", filtro,vars);
    	} catch(Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getTiposUsuarioEnElNivel");
    	}
    	return null;
    }
    
    
    public Vector getParticipantesWebMasters() throws Exception{
    	try{
    		// Persons with a webmaster participation in any classroom, sorted by surname.
    		String filtro =  " participantes.contains(participante)" +
    		" & participante.tipoUsuario.nombre == \""+TIPO_USUARIOS.WEBMASTER+"\"";
    		String vars = "persistencia.dominio.Participante participante";
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro,vars);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesWebMasters");
    	}
    	return null;
        	
    }
    
    public Vector getPersonasDesarrolladores() throws Exception {
    	try{
        	// Selected by the developer flag on the person, not by a participation.
        	String filtro="desarrollador == true";
        	return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido",filtro);
        	} catch(Exception e) {
        		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getPersonasDesarrolladores");
        	}
        	return null;
        }
    
    /**
     * The argument is stored as is; callers pass true when no more elements follow.
     */
    public void setTandaDeSiguientes(boolean ultimo){
		this.tandaDeSiguientes=ultimo;
	}

    public boolean isTandaDeSiguientes(){
		return this.tandaDeSiguientes ;		
	}
    
	public boolean isTandaDeUltimos(){
		return this.tandaDeUltimos ;		
	}
	public void setTandaDeUltimos(boolean tandaDeUltimos){
		this.tandaDeUltimos=tandaDeUltimos;		
	}
	
	public int getTotalDeContactos(){
		return this.totalDeContactos;
	}
	public void setTotalDeContactos(int totalDeContactos){
		this.totalDeContactos=totalDeContactos;
	}
    
    public Organizacion getOrganizacion(Long idOrg)throws Exception{
		return (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
	}

    public Curso getCurso(Long idCurso)throws Exception{
		return (Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso",idCurso);
	}
    
    public Comision getComision(Long idComision)throws Exception{
		return (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision",idComision);
	}   
    
    /**
     * Returns null when the lookup fails.
     */
    public Aula getAulaDelNivel(Long idAula, String nivel)throws Exception{
		Aula aula = null;
		try{
			// A null level throws here and the method returns null.
			if (nivel.compareTo(TIPO_AULAS.GRUPO)==0){
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				aula =controlGrupo.getGrupo(idAula);
			}else if(nivel.compareTo(TIPO_AULAS.COMISION)==0){
				aula = getComision(idAula);
			}else if(nivel.compareTo(TIPO_AULAS.CURSO)==0){
				aula =getCurso(idAula);
			}else{
				aula =getOrganizacion(idAula);
			}
		}catch (Exception e) {
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getAulaDelNivel");
		}
		return aula;
	}   
    /**
     * Me trae todos los cursos activos o finalizados en donde la persona sea participante
     * con un tipo de usuario distinto de alumno.
     * @param idPersona 
     * @return Vector de cursos
     * @throws Exception
     */
    public Vector getAulasDondeParticipaMenosComoAlumnos(Long idPersona) throws Exception{
		try{
		    String vars = "persistencia.dominio.Participante participante";
		    // Courses where the person has some participation that is not a student one, in active
		    // or finished state.
		    String filtro=" participantes.contains(participante) & participante.persona.id =="+idPersona+
		    " & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.ALUMNO+"\"" +
		    " & (estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\" " +
		    "   | estadoAula.descripcion == \""+ESTADO_AULAS.FINALIZADO+"\")";
		    return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",
					"nombre.toUpperCase()", filtro,vars);
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getAulasDondeParticipaMenosComoAlumnos");
		}
		return null;
	}   
    
    public Vector getPersonasResponsablesDelAula(Long idAula) throws Exception {
    	return getPersonasParticipanteAula(idAula, TIPO_USUARIOS.RESPONSABLE,null);
    }
    
    /**
     * Returns two entries: "Participantes" with all matches and "TipoUsuarios" with only the types
     * that had at least one participant, in the same order.
     */
    public Hashtable getParticipantesDelAula(Long idAula, boolean incluirAlumnos, boolean incluirWM) throws Exception{
    	Hashtable hashtable = new Hashtable();
    	try{
    		Vector encargados = new Vector();
    		Vector participantes = new Vector();
    		Vector tiposUsuarios = new Vector();
    		// Neither flag is read; students, webmasters and responsibles are never added.
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.ADMINISTRADOR_MATERIALES, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES);
    		}
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.COLABORADOR, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.COLABORADOR);
    		}
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.COORDINADOR, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.COORDINADOR);
    		}
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.SECRETARIO_ACADEMICO, null);    		
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.SECRETARIO_ACADEMICO);
    		}
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.DIRECTOR, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.DIRECTOR);
    		}
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.INVITADO, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.INVITADO);
    		}
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.MONITOR_SIAT, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.MONITOR_SIAT);
    		}    		
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.VEEDOR, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.VEEDOR);
    		}
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.DOCENTE, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);    		
    			tiposUsuarios.add(TIPO_USUARIOS.DOCENTE);
    		}    		
    		participantes = getParticipantes(idAula, TIPO_USUARIOS.TUTOR, null);
    		if(!participantes.isEmpty()){
    			encargados.addAll(participantes);
    			tiposUsuarios.add(TIPO_USUARIOS.TUTOR);
    		}
    		// Each type appears at most once in TipoUsuarios, since each is checked a single time.
    		hashtable.put("Participantes", encargados);
    		hashtable.put("TipoUsuarios", tiposUsuarios);
    		return hashtable;
    	} catch (Exception e) {
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantesDelAula");    		
    	}
    	// On failure the caller gets null instead of the table.
    	return null;
    }
    
    public Vector getParticipantes(Long idAula, String[] tiposUsuario, String opcion) throws Exception { 
       try{
            // An empty array adds no user type restriction.
            String filtro="aula.id == "+idAula ;
            String filtroUsuarios=" & (";
            boolean agregoTipoUsuario=false;
            for(int i = 0;i<tiposUsuario.length;i++){            	
                    String usuario= tiposUsuario[i];
                    // Each name is escaped and followed by " |"; the last bar is cut below.
                    filtroUsuarios=filtroUsuarios+" tipoUsuario.nombre == \""+escaparLiteral(usuario)+"\" |";
                    agregoTipoUsuario=true;                 
            }
            if(agregoTipoUsuario){
                    // Removes only the final bar, leaving its space before the closing
                    // parenthesis.
                    filtroUsuarios=filtroUsuarios.substring(0,filtroUsuarios.length()-1);
                    filtroUsuarios=filtroUsuarios+" )";
                    filtro=filtro+filtroUsuarios;
            }
            
            String ordenarPor="persona.apellido";
            // Same option mapping as the three-argument overload.
            if(opcion!=null){//criterio de ordenamiento
                    if(opcion.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR)==0)
                       ordenarPor="persona.calle";
                 else if(opcion.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0)
                    ordenarPor="persona.apellido";
                 else if(opcion.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0)
                    ordenarPor="persona.ciudad.nombre";
                 else if(opcion.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0)
                    ordenarPor="persona.fechaNacimiento";
            }
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",ordenarPor, filtro);
        }catch (Exception e) {
            Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantes");    		
    	}
       return null;
   }
    
    public Vector getParticipantes(Long idAula, Long idPersona, String tipoUsuario) throws Exception{  
		try{
			// Restricts the person's participations in the classroom to one user type.
			String filtro = "persona.id == " + idPersona +" & aula.id == "+idAula +
					" & tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtro);
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipantes");
		}
		return null;   	
    }
    
    public Persona getPersona(Long idPersona) throws Exception{
		return (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
	}
    
    public Vector recursosUtilizadosEnElAula(Long idAula) throws Exception{
		try{
			Vector tipoRecursosUsados = new Vector();
			ControlSolicitudAula controlSolicitudAula = new ControlSolicitudAula(persistencia);
			ControlHerramientasAula ctrlHerr = new ControlHerramientasAula(this.persistencia);
			// The resource types offered for a "nueva" request are the candidates checked below.
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("nueva");
			//la primera comision del aula se toma como comision de referencia
			Vector comisiones=getComisionesDelAula(idAula);
			// A classroom without commissions throws here; the catch returns null.
			Comision comisionRef=(Comision)comisiones.firstElement();
			
			//se evalua si existe alguna configuracion de preferencia de reserva
			if(ctrlHerr.existenHerramientasAula(idAula)){
				for (int i = 0; i < tiposRec.size(); i++) {
					TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
					// A type counts when configured for the classroom or for its reference
					// commission.
					boolean existeTRec = ctrlHerr.existeHerramientaAula(tRec.getId(),idAula) || ctrlHerr.existeHerramientaAula(tRec.getId(),comisionRef.getId());//se busca si existe la herramienta en el aula o en su comision de referencia
					if(existeTRec){
						tipoRecursosUsados.add(tRec);
					}
				}
				return tipoRecursosUsados;//los recursos posibles de reservar por configuracion
			}
			
			String filtro="";
			String filtroSinPizarron="(";//filtro para todos los recursos posibles
			String filtroParaPizarron="";//filtro para el pizarron en la comision de referencia
			// Every requestable resource except the whiteboard goes into the first clause.
			for (int i = 0; i < RECURSOS.LISTA_DE_RECURSOS_POSIBLES_DE_UTILIZAR_PARA_SOLICITUDES.length; i++) {
				 //se agregan todos los posibles recursos SALVO el pizarron
				if(RECURSOS.LISTA_DE_RECURSOS_POSIBLES_DE_UTILIZAR_PARA_SOLICITUDES[i].compareTo(RECURSOS.PIZARRON)!=0)
					filtroSinPizarron+="recurso.nombre ==\""+RECURSOS.LISTA_DE_RECURSOS_POSIBLES_DE_UTILIZAR_PARA_SOLICITUDES[i]+"\" |";
			}
			// The length check protects the two character trim when no resource name was added.
			if(filtroSinPizarron.length()>2)
				filtroSinPizarron=filtroSinPizarron.substring(0,filtroSinPizarron.length()-2);
			// Non-whiteboard resources count when requested for the classroom or its reference
			// commission.
			filtroSinPizarron+=") & (aula.id == "+idAula+" || aula.id == "+((Comision)comisiones.elementAt(0)).getId()+")";//los recursos solicitados para este o para su comision
			filtroSinPizarron="("+filtroSinPizarron+")";
			//filtro para el pizarron en su comision de referencia
			filtroParaPizarron+="(" +
					"recurso.nombre ==\""+RECURSOS.PIZARRON+"\" & aula.id == "+
					((Comision)comisiones.elementAt(0)).getId()+")";
			
			//filtro con los tipos de usuarios posibles para reservar recursos
			String filtroAulaTipoUsuario=" ( tipoUsuario.nombre ==\""+TIPO_USUARIOS.DOCENTE+
				"\" | tipoUsuario.nombre ==\""+TIPO_USUARIOS.TUTOR+"\" )";
			//elavoro el filtro final 
			filtro="("+filtroSinPizarron+" | "+filtroParaPizarron+") & "+filtroAulaTipoUsuario+
				" & tipoPermiso.descripcion !=\""+TIPO_PERMISOS.NINGUNO+"\"";
			
			// Permissions with type NINGUNO are already excluded by the filter; the check below
			// repeats that rule.
			Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
			Iterator i = permisosAccesos.iterator();
			while(i.hasNext()){
				PermisoAcceso permisoAcceso = (PermisoAcceso)i.next();
				// Results are resource types, several resources can share one type.
				TipoRecurso tRecPA =permisoAcceso.getRecurso().getTipoRecurso(); 
				if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO)!=0){
					boolean estaTipoRec=false;
					//un tipo de recurso puede tener varios recursos, por lo cual solo se agregan
					//los tipos de recursos que no esten agregados aun
					for (int k = 0; k< tipoRecursosUsados.size()&& !estaTipoRec; k++) {
						TipoRecurso tRec = (TipoRecurso)tipoRecursosUsados.elementAt(k);
						// Types are compared by id, so two objects for the same type count once.
						if(tRec.getId().equals(tRecPA.getId())){
							estaTipoRec=true;
						}
					}
					if(!estaTipoRec){
						tipoRecursosUsados.add(tRecPA);	
					}	
				}
			}			
			// Order follows the first permission seen for each type.
			return tipoRecursosUsados;
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "recursosUtilizadosEnElAula");			
			return null;
		}
	}
    
    /**
     * Returns resource names rather than resource types, and builds its user type clause from the
     * classroom's participants.
     */
    public Vector recursosUtilizadosEnElAula_VersionAnterior(Long idAula) throws Exception{
		try{
			Vector comisiones=getComisionesDelAula(idAula);
			
			String filtro="";
			String filtroSinPizarron="(";//filtro para todos los recursos posibles
			String filtroParaPizarron="";//filtro para el pizarron en la comision de referencia
			for (int i = 0; i < RECURSOS.LISTA_DE_RECURSOS_POSIBLES_DE_UTILIZAR_PARA_SOLICITUDES.length; i++) {
				 //se agregan todos los posibles recursos SALVO el pizarron
				if(RECURSOS.LISTA_DE_RECURSOS_POSIBLES_DE_UTILIZAR_PARA_SOLICITUDES[i].compareTo(RECURSOS.PIZARRON)!=0)
					filtroSinPizarron+="recurso.nombre ==\""+RECURSOS.LISTA_DE_RECURSOS_POSIBLES_DE_UTILIZAR_PARA_SOLICITUDES[i]+"\" |";
			}
			if(filtroSinPizarron.length()>2)
				filtroSinPizarron=filtroSinPizarron.substring(0,filtroSinPizarron.length()-2);
			// The first commission is the reference one here as well; none makes this throw and
			// return null.
			filtroSinPizarron+=") & (aula.id == "+idAula+" || aula.id == "+((Comision)comisiones.elementAt(0)).getId()+")";//los recursos solicitados para este o para su comision
			filtroSinPizarron="("+filtroSinPizarron+")";
			
			//filtro para el pizarron en su comision de referencia
			filtroParaPizarron+="(" +
					"recurso.nombre ==\""+RECURSOS.PIZARRON+"\" & aula.id == "+
					((Comision)comisiones.elementAt(0)).getId()+")";
						
			Vector participantes = getParticipantes(idAula);
			Participante participante = null;
			String filtroAulaTipoUsuario ="(";
			Iterator d = participantes.iterator();
			while(d.hasNext()){
				participante = (Participante)d.next();
				// Webmaster participations are left out of the user type clause; a name repeats
				// once per participant.
				if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER)!=0)
					filtroAulaTipoUsuario +="tipoUsuario.nombre ==\""+participante.getTipoUsuario().getNombre()+"\" |";
			}
		    // With no participants the clause becomes "()" after the closing parenthesis is added.
		    if(filtroAulaTipoUsuario.length()>2)
				filtroAulaTipoUsuario=filtroAulaTipoUsuario.substring(0,filtroAulaTipoUsuario.length()-2);
			filtroAulaTipoUsuario=filtroAulaTipoUsuario+")";
			
			filtro="("+filtroSinPizarron+" | "+filtroParaPizarron+") & "+filtroAulaTipoUsuario;
			filtro = filtro+ " & tipoPermiso.descripcion !=\""+TIPO_PERMISOS.NINGUNO+"\"";
			Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
			Vector recursosUtilizados = new Vector();
			Iterator i = permisosAccesos.iterator();
			while(i.hasNext()){
				PermisoAcceso permisoAcceso = (PermisoAcceso)i.next();
				if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO)!=0)
					UtilsObjetosDominio.agregarObjetoAVector(permisoAcceso.getRecurso(),recursosUtilizados);
			}	
			Vector nombresDeRecursosUtilizados = new Vector();
			Recurso rec = null;
			Iterator iter=recursosUtilizados.iterator();
			while(iter.hasNext()){
				rec=(Recurso)iter.next();
				nombresDeRecursosUtilizados.add(rec.getNombre());
			}
			return nombresDeRecursosUtilizados;
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "recursosUtilizadosEnElAula_VersionAnterior");
		}
		return null;
	}
    
    public Vector getDocentesSolicitudAulaOrdenadas(Long idSolicitudAula) throws Exception{
    	try{    		
    		String filtro = "solicitudAula.id == "+idSolicitudAula;
    		String ordenarPor="docenteSolicitado.apellido";
    		// Teacher requests of one classroom request, sorted by the surname of the requested
    		// teacher.
    		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SolicitudDocenteAula",ordenarPor, filtro);
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getDocentesSolicitudAulaOrdenadas");
    	}
		return null;
    }
    
    /**
	 * Me returna todos aquellos alumnos de un Aula que no esten en ninguna comisión.
	 * @param idAula
	 * @return
	 * @throws Exception
	 */
    public Vector alertaAlumnosSinComision(Long idAula)throws Exception{
    	try{
    		// Students with no commission membership; a null collection and an empty one are
    		// treated the same.
    		Vector participantes = getParticipantes(idAula, TIPO_USUARIOS.ALUMNO, null);
    		Vector resul = new Vector();
    		Iterator iter = participantes.iterator();
    		while(iter.hasNext()){
    			Participante participante =(Participante)iter.next();
    			if(participante.getParticipanteComisiones()==null || participante.getParticipanteComisiones().size()==0){
    				resul.add(participante);
    			}
    		}
    		return resul;
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "alertaAlumnosSinComision");
    	}
    	return null;
    }
    
    /**
     * Me retorna los ParticipantesComision del aula del idUsuario que sean de un tipoUsuario especifico. 
     * @param idAula
     * @param idUsuario
     * @param tipoUsuario
     * @return
     * @throws Exception
     */
    public Vector getComisionesParticipantesAula(Long idAula, Long idUsuario, String tipoUsuario)throws Exception{
		try{
			String filtro = "";
			// Without a user type only classroom and person restrict the memberships.
			if(tipoUsuario!=null){
				filtro = filtro + "participante.tipoUsuario.nombre == \""+escaparLiteral(tipoUsuario)+"\"";
			}
			// The joining " & " is added only when a previous clause exists.
			filtro = filtro+(filtro.length()>0?" & ":"")+"participante.aula.id == "+idAula+" & participante.persona.id =="+idUsuario;
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision","", filtro);
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getComisionesParticipantesAula");
		}
		return null;
				
	}
    
    /**
	 * Me retorna los ParticipantesComision de las aulas de la facultad dada, filtrando por
	 * persona, nombre de aula, tipo de usuario, estado del aula y año.
	 * @param idFac
	 * @param tipoAulaAH
	 * @param anioHist
	 * @param tipoUsuario
	 * @param nombrePers
	 * @param nombreAula
	 * @return
	 * @throws Exception
	 */
    public Vector getUsuariosFacultadComision(Long idFac, String tipoAulaAH, String anioHist, String tipoUsuario, String nombrePers, String nombreAula)throws Exception{
    	try{    		
    		String filtro = "";
    		// Clauses end with " &" so the next can follow; the final two characters are cut
    		// before querying. A null text argument throws and the method returns null.
    		if(nombrePers.compareTo("")!=0){//hay persona a lo que filtrar.
    			// The text may match either the name or the surname of the person.
    			filtro = filtro + "("+Utils.armarFiltroBusquedaTexto("participante.persona.nombre",nombrePers)+" ||"+
    			Utils.armarFiltroBusquedaTexto("participante.persona.apellido",nombrePers)+") &";
    		}
    		if(nombreAula.compareTo("")!=0)//filtro por nombre de Aula
    			filtro = filtro + Utils.armarFiltroBusquedaTexto("participante.aula.nombre",nombreAula)+" &";
    		    		
    		// Only classrooms directly inside the given faculty are searched.
    		filtro = filtro + " participante.aula.aulaCompuesta.id == "+idFac+" &";
    		
    		if(tipoUsuario.compareTo("Todos")!=0)    		
    			filtro =filtro + " participante.tipoUsuario.id == "+Long.valueOf(tipoUsuario)+" &";
    		
    		if(tipoAulaAH.compareTo("Todas")!=0){
    					// The classroom is cast to course so its state can be compared.
    					if(tipoAulaAH.compareTo("Activas")==0){//solo se deberían traer las aulas activas 
		    				filtro = filtro + " ((Curso)participante.aula).estadoAula.descripcion == \"" +
		    						ESTADO_AULAS.ACTIVO+"\" &";   				
		    				}
		    			if(tipoAulaAH.compareTo("Historicas")==0){
		    				filtro = filtro + " ((Curso)participante.aula).estadoAula.descripcion == \"" +
		    				ESTADO_AULAS.FINALIZADO+"\" &";
		    				// A specific year sends the query through the parameterised call, with
		    				// the creation date between the first and last day of that year.
		    				if(anioHist.compareTo("Todos")!=0){
		    					Timestamp primero = Utils.getTimestamp("01", "01", anioHist);
				    			  Timestamp ultimo = Utils.getTimestamp("31", "12", anioHist);    			  									
		    					// This clause has no trailing " &", which is why this branch
		    					// returns before the trim below.
		    					filtro = filtro +
	    						" participante.aula.fechaCreacion >= primero & "+
	    						"participante.aula.fechaCreacion <= ultimo";
		    					String parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo";
			    			  	Vector participantes = null;
			    			  	participantes = persistencia.getObjectosPorClase("persistencia.dominio.ParticipanteComision",
			    			  	"", filtro,"", parametros, primero, ultimo,null,true);
			    			  	return participantes;
		    				}
		    			}
    		        	
    		}
    		// Removes the trailing " &" left by the last clause.
    		if(filtro.length()>0){
    			filtro=filtro.substring(0,filtro.length()-2);    		
    		}
    		    		
    		Vector participantes = null;
    		participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision","", filtro);
    		return participantes;
    	}catch(Exception e){
    		Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getUsuariosFacultadComision");
    	}
		return null;
    }
    
    /**
     * Me trae todos los cursos en donde la persona sea participantes (excepto conmo alumno).
     * Si me pasan un anio es porque de debe traer aquellos cursos historicos.
     * @param idUsuario 
     * @param anio 
     * @return Vector de cursos
     * @throws Exception
     */
    public Vector getParticipanteAulaDePersona(Long idUsuario, String anio) throws Exception{
		try{
		    String filtro = " participantes.contains(participante) & participante.persona.id ==" +
		    		""+idUsuario+
		    " & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.ALUMNO+"\"";	    
		    String parametros=null;
		    Vector cursos=null;
		    String vars = "persistencia.dominio.Participante participante";
		    // A year means finished courses created in that year; no year means active courses.
		    if(anio!=null){
	    	  Timestamp primero = Utils.getTimestamp("01", "01", anio);
	  	      Timestamp ultimo = Utils.getTimestamp("31", "12", anio);    			  									
		    	// The dates are passed as query parameters named primero and ultimo instead of
		    	// being written into the text.
		    	filtro += " & estadoAula.descripcion == \"" +
					ESTADO_AULAS.FINALIZADO+"\" &" +
				" fechaCreacion >= primero"+
				" & fechaCreacion <= ultimo ";
		    	parametros="java.sql.Timestamp primero,java.sql.Timestamp ultimo"; 
		    	cursos = persistencia.getObjectosPorClase("persistencia.dominio.Curso",
						"nombre.toUpperCase()", filtro,vars,parametros, primero, ultimo,null);
		    }else{
		    	filtro=filtro+" & estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\"";
			    cursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",
							"nombre.toUpperCase()", filtro,vars);
		    }
			return cursos;
		}catch(Exception e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName() + ".java", "getParticipanteAulaDePersona");
		}
		return null;
	}
    
    public Vector getTiposDeUsuario () throws Exception {
    	// All user types sorted by name, with an empty filter.
    	return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario","nombre",""); 
    }
    
    /**
     * Me devuelve todas las facultades que tienen el tipo de organizacion dado.
     * @param idTipoOrg
     * @return
     * @throws Exception
     */
    public Vector obtenerFacultadesDeTipoOrganizacion(Long idTipoOrg)throws Exception{
		// The id is concatenated directly; a null gives the text null.
		String filtro = " tipoOrganizacion.id=="+idTipoOrg;
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", filtro);
	}
    
    /**
     * Calcula la cantidad de alumnos de un aula, comision o grupo. 
     * Tambien devuelvoy el filtro para buscarlos mas adelante
     * en el consumidor. 
     */
    public Vector alumnosDelAulaComisionGrupos(String nivelAula, Long idAula, Vector idsGrupos) throws Exception{
    	// The result holds three strings in this order: student count, a persona.id filter, and a
    	// group parameter string.
    	Vector alumnos = new Vector(); //datos de los alumnos.
    	Vector alumnosFinal = new Vector(); //datos que voy a devolver.
    	// A second controller on the same persistence; its paging fields are separate from this
    	// one's.
    	ControlAula controlAula = new ControlAula(this.persistencia);
    	ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
    	
    	String idsGruposAsoc =""; //filtro para consulta. Solo en caso de Grupos.
    	
    	//aqui recupero todos los alumnos.
    	if(nivelAula.compareTo("Grupo")==0){//el grupo 
    		if(idAula!=null){
    			// A single group id: its members are taken without removing duplicates.
    			Vector alumnosGrupo = controlParticipanteGrupo.getIntegrantesDelGrupo(idAula);
    			for(int i=0; i < alumnosGrupo.size();i++){
    				ParticipanteComision partComision = (ParticipanteComision)alumnosGrupo.elementAt(i);
    				Participante participante = partComision.getParticipante();
    				alumnos.add(participante);
    			}
    		}else{
    			for(int k=0;k<idsGrupos.size();k++){
    				// Builds a repeated idsGrupos parameter list, one entry per group. Example:
    				// groups 4 and 7 give &idsGrupos=4&idsGrupos=7.
    				idsGruposAsoc = idsGruposAsoc+"&idsGrupos="+(String)idsGrupos.elementAt(k);
    				// Each id is a numeric string; a non-numeric one throws out of this method.
    				Vector alumnosGrupo = controlParticipanteGrupo.getIntegrantesDelGrupo(new Long((String)idsGrupos.elementAt(k)));
    				for(int i=0; i < alumnosGrupo.size();i++){
    					ParticipanteComision partComision = (ParticipanteComision)alumnosGrupo.elementAt(i);
    					Participante participante = partComision.getParticipante();
    					// A participant in several of the groups is kept once.
    					if(!UtilsObjetosDominio.contenido(participante, alumnos))
    						alumnos.add(participante);
    				}
    			}
    		}
    	}else if(nivelAula.compareTo("Comision")==0)//comision
    		alumnos  = controlAula.getParticipantesComision(idAula,TIPO_USUARIOS.ALUMNO);	
    	else//aula
    		alumnos = controlAula.getParticipantes(idAula,TIPO_USUARIOS.ALUMNO,null);
    	
    	//se procede a armar el filtro para hacer la consulta simple de alumnos por el consumidor. 
    	int cantidadAlumnos = 0;
    	String filtroAlumnos="";
    	for(int i =0; i < alumnos.size();i++){
			Participante participante = (Participante)alumnos.elementAt(i);
			//evito que los alumnos sin Persona se consideren en estas operaciones.
			if(participante.getPersona()!=null){
				cantidadAlumnos++;
				// Terms are joined with ||. Example: persons 3 and 8 give persona.id==3 ||
				// persona.id==8.
				filtroAlumnos+=(filtroAlumnos.length()>0?" || ":"")+"persona.id=="+participante.getPersona().getId();
			}
			
		}
    	
    	//dejo los datos para enviar a la vista
    	alumnosFinal.add(String.valueOf(cantidadAlumnos));
    	alumnosFinal.add(filtroAlumnos);
    	alumnosFinal.add(idsGruposAsoc);
    	return alumnosFinal;
    }
    
}
