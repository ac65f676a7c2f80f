/*
 * Configures what each level (campus, organizacion, aula or comision) exposes: the permissions,
 * resource types, resources and user types enabled there, plus the mail notification setting for
 * each aula. Each query method builds a filter string from level names and ids and passes it to
 * persistencia, sorted by an ordering field. Tool changes go through ControlHerramientasAula, and
 * at comision level they keep the CALIFICACIONES tool in step with ACTIVIDADES and EVALUACIONES.
 * Two counting methods report how many people of a user type belong to an aula or to its
 * comisiones.
 */
package server.secretaria.aula;

import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaHerramienta;
import persistencia.dominio.Comision;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.TipoRecurso;

import server.Control;
import server.aula.ControlAula;

import utils.Utils;
import utils.UtilsGenerarHtml;

public class ControlConfigurarPermisosAula extends Control{
	public ControlConfigurarPermisosAula(Persistencia persistencia){
		this.persistencia=persistencia;
	}
	
	public ControlConfigurarPermisosAula(Persistencia persistencia, Connection conexion){
		this.persistencia=persistencia;
		this.conexionSQL=conexion;
	}
	
	/**
	 * Sets only conexionSQL, while every method in this class queries through persistencia.
	 */
	public ControlConfigurarPermisosAula(Connection conexion){
		this.conexionSQL=conexion;
	}        
	
	/**
	 * Backslashes are doubled before quotes are escaped so the quote escapes are not doubled
	 * again: a"b becomes a\"b and a\b becomes a\\b. The result is meant to sit between double
	 * quotes in a filter; null comes back as null and prints as null there.
	 */
	private static String literalJDOQL(String valor){
		if (valor==null)
			return null;
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	/**
	 * Takes the first Organizacion whose nombre is TIPO_AULAS.CAMPUS and casts it to Aula; with no
	 * match, elementAt(0) throws, and nothing here catches it.
	 */
	public Aula obtenerCampus () throws Exception{			
		return (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",  "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
	}
	


	/**
	 * idsAulas and valorMail are parallel: entry i of valorMail is the String flag for the aula id
	 * at entry i, so valorMail must be at least as long as idsAulas. The flag is only set on the
	 * loaded object; this method makes no other persistence call.
	 */
	public void guardarConfiguracionGeneral(Vector idsAulas, Vector valorMail) throws Exception{		
		Aula aulaNivel = null;
		boolean enviarMailsNotificacion;
		String valorMailString;

		
		try{
			for (int i = 0; i<idsAulas.size(); i++){						
				Long idAula=(Long)(idsAulas.elementAt(i));			
				aulaNivel = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idAula);
				valorMailString = (String)(valorMail.elementAt(i));
				// Boolean.valueOf is true only for "true" in any case: "TRUE" gives true, while
				// "yes", "1" and null give false.
				enviarMailsNotificacion = (Boolean.valueOf(valorMailString).booleanValue());
				aulaNivel.setEnviarMailsNotificacion(enviarMailsNotificacion);
			}
		} 
		catch (Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","guardarConfiguracionGeneral");
		}
	}	
	
	public Vector obtenerPermisosDeAcceso(Long idOrganizacion, String nombreRecurso) throws Exception{
		try{
			// Keeps permission rows for this aula and resource name, drops the webmaster user type
			// and keeps only ESCRITURA and LECTURA permission types. The id is concatenated bare,
			// so a null id reads as aula.id == null.
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", 
					"aula.id == "+idOrganizacion+
					" && recurso.nombre == \""+literalJDOQL(nombreRecurso)+"\""+
					" && tipoUsuario.nombre!= \""+TIPO_USUARIOS.WEBMASTER+"\" "+
					" && (tipoPermiso.descripcion == \""+TIPO_PERMISOS.ESCRITURA+"\" || tipoPermiso.descripcion == \""+TIPO_PERMISOS.LECTURA+"\") ");
		}
		catch (Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","obtenerPermisosDeAcceso");
		}
		return null;						
	}	
	
	/**
	 * pagCom chooses whether the caller is looked up among the comision participants (idCom) or
	 * the aula participants (idAula). Only a webmaster caller sees the webmaster type. Result is
	 * sorted by nombre.
	 */
	public Vector getTiposUsuarioDelAulaNivel(String tipoAula, boolean pagCom, Long idAula, Long idCom, Long idPers) throws Exception{
		try{
			boolean conWM=false;
			ControlAula controlAula=new ControlAula(persistencia);
			Vector participantesComision=null;
			
			if (pagCom)
				participantesComision = controlAula.getParticipantesComision (idCom, idPers);
			else
				participantesComision = controlAula.getParticipantes (idAula, idPers);
			
			if((UtilsGenerarHtml.tipoUsuarioLogueado (pagCom, participantesComision)).compareTo(TIPO_USUARIOS.WEBMASTER)==0)
				conWM=true;
	
			// The webmaster clause ends in &&, so a level clause must always follow; every branch
			// below appends one. Example for a non-webmaster at "Campus": nombre!="<webmaster>" &&
			// habilitadoCampus==true.
			String filtro = "";
			
			if (!conWM){
				filtro+=" nombre!=\""+TIPO_USUARIOS.WEBMASTER+"\" && ";
			}
		
			// Exact, case-sensitive match; any other tipoAula, including "campus", gets the
			// aula-or-comision clause. A null tipoAula throws inside the try.
			if(tipoAula.compareTo("Campus")==0)
				filtro+="habilitadoCampus==true";
			else{
				if(tipoAula.compareTo("Organizacion")==0)
					filtro+="habilitadoCarrera==true";
				else
					filtro+="(habilitadoAula==true || habilitadoComision==true)";			
			}
			
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre", filtro);
		}
		catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getTiposUsuarioDelAulaNivel");
		}
		return null;
	}
	
	
	
	/**
	 * Resources whose type has the given name, ordered by orden; the name is escaped before it is
	 * quoted.
	 */
	public Vector getRecursosPorTipo(String tipo) throws Exception{
		try{
			String filtro = " tipoRecurso.nombre==\""+literalJDOQL(tipo)+"\"";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "orden", filtro);
		}
		catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getRecursosPorTipo");
		}
		return null;
		
	}
	
	
	
	public Vector getPermisos() throws Exception{
		try{
			// Every TipoPermiso, ordered by descripcion, with no filter.
			return persistencia.getObjectosPorClase("persistencia.dominio.TipoPermiso", "descripcion", "","","",null, null,null);
		}
		catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getRecursosPorTipo");
		}
		return null;
		
	}
	
	
	/**
	 * Matches by type id, then adds one enabling flag for the level. Example: id 7, nivel "Aula",
	 * nivelCom true gives tipoRecurso.id==7 && habilitadoComision==true.
	 */
	public Vector getRecursosDeTipoRecurso(Long id, String nivel, boolean nivelCom) throws Exception{
		try{
			String filtro = " tipoRecurso.id=="+id;
			
			if(nivel.compareTo("Campus")==0)
				filtro+=" && habilitadoCampus==true";
			else{
				if(nivel.compareTo("Organizacion")==0)
					filtro+=" && habilitadoCarrera==true";
				else
					if (nivelCom)
						filtro+=" && habilitadoComision==true";
					else
						filtro+=" && habilitadoAula==true";
			}
				
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "orden", filtro);
		}
		catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getRecursosDeTipoRecurso");
		}
		return null;
		
	}

	
	/**
	 * Resource types whose resources are shown at the level, ordered by orden then nombre; levels
	 * other than Campus and Organizacion use recursosAula.
	 */
	public Vector obtenerTipoRecursoRecursoNivel (String tipoAula) throws Exception{
		try{
			String filtro = "";
			
			if(tipoAula.compareTo("Campus")==0)
				filtro="recursosCampus==true";
			else{
				if(tipoAula.compareTo("Organizacion")==0)
					filtro="recursosOrganizacion==true";
				else
					filtro="recursosAula==true";			
			}	
			
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden,nombre", filtro);
		}
		catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","obtenerTipoRecursoRecursoNivel");
		}
		return null;		
	}
	
	
	/**
	 * Same level selection as above, but on the permisos flags, to list the types whose
	 * permissions can be configured there.
	 */
	public Vector obtenerTipoRecursoPermisoNivel (String tipoAula) throws Exception{
		try{
			String filtro = "";
			
			if(tipoAula.compareTo("Campus")==0)
				filtro="permisosCampus==true";
			else{
				if(tipoAula.compareTo("Organizacion")==0)
					filtro="permisosOrganizacion==true";
				else
					filtro="permisosAula==true";			
			}

			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden,nombre", filtro);
		}
		catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","obtenerTipoRecursoPermisoNivel");
		}
		return null;
			
	}
	

	/**
	 * Each arrayComs element must be an Aula. The CALIFICACIONES type is looked up once, before
	 * the loop; if it is missing, elementAt(0) throws before any tool is created.
	 */
	public void agregarHerramientaAulas(Object[] arrayComs,TipoRecurso tRec, String nivel) throws Exception { 
		try {							
			TipoRecurso tRecCalif = (TipoRecurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre==\""+TIPO_RECURSO.CALIFICACIONES+"\"").elementAt(0);

			ControlHerramientasAula ctrlHerrs = new ControlHerramientasAula (persistencia);
			for(int i = 0; i<arrayComs.length; i++) {
				Aula aula = (Aula)arrayComs[i];
				// Unlike the CALIFICACIONES tool below, tRec is added without checking whether the
				// aula already has it.
				ctrlHerrs.crearAulaHerramienta(aula, tRec);
				// nivel is compared with the lowercase literal "comision". Only ACTIVIDADES and
				// EVALUACIONES pull in CALIFICACIONES, and only if the aula lacks it.
				if (nivel.compareTo("comision")==0 && (tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0 || tRec.getNombre().compareTo(TIPO_RECURSO.EVALUACIONES)==0))
					if (!ctrlHerrs.existeHerramientaAula(tRecCalif.getId(), aula.getId()))
						ctrlHerrs.crearAulaHerramienta(aula, tRecCalif);
			}
		}
		catch(Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","agregarHerramientaAulas");
		}		
	}
	
	public void eliminarHerramientaAulas(Object[] arrayComs, TipoRecurso tRec, String nivel) throws Exception { 
		try {		
			Long idTRecAct = null;
			Long idTRecEva = null;
			TipoRecurso tRecAct, tRecEval;
			// Either type may be missing, leaving its id null; existeHerramientaAula answers false
			// for a null id, so a missing type counts as absent below.
			Vector trAct= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre==\""+TIPO_RECURSO.ACTIVIDADES+"\"");
			Vector trEva= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre==\""+TIPO_RECURSO.EVALUACIONES+"\"");
			if (trAct.size()>0){
				tRecAct = (TipoRecurso)trAct.elementAt(0);
				idTRecAct = tRecAct.getId();
			}
			
			if (trEva.size()>0){
				tRecEval = (TipoRecurso)trEva.elementAt(0);
				idTRecEva = tRecEval.getId();
			}
		
			TipoRecurso tRecCalif = (TipoRecurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre==\""+TIPO_RECURSO.CALIFICACIONES+"\"").elementAt(0);

			ControlHerramientasAula ctrlHerrs = new ControlHerramientasAula (persistencia); 
			for(int i = 0; i<arrayComs.length; i++) {
				Aula aula = (Aula)arrayComs[i];
				// Only the first tool matching tRec is deleted.
				AulaHerramienta aulaHerr = ctrlHerrs.obtenerHerramientaAula(tRec.getId(), aula.getId());
				if (aulaHerr != null)
					persistencia.deletePersistente(aulaHerr);
				// CALIFICACIONES is removed only when neither ACTIVIDADES nor EVALUACIONES
				// remains. Example: an aula has all three and EVALUACIONES is removed; ACTIVIDADES
				// still exists, so CALIFICACIONES stays, and it goes only when ACTIVIDADES is
				// removed later.
				if (nivel.compareTo("comision")==0 && (tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0 || tRec.getNombre().compareTo(TIPO_RECURSO.EVALUACIONES)==0))
					if (!(ctrlHerrs.existeHerramientaAula(idTRecAct, aula.getId())) && !(ctrlHerrs.existeHerramientaAula(idTRecEva, aula.getId()))){
						AulaHerramienta herramsCalif = ctrlHerrs.obtenerHerramientaAula(tRecCalif.getId(), aula.getId());
						if (herramsCalif != null)
							persistencia.deletePersistente(herramsCalif);
					}
			}
		}
		catch(Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","eliminarHerramientaAulas");
		}		
	}
	
	/**
	 * Counts distinct people of a user type across every comision of the aula. Duplicates are
	 * matched by participante id through a linear scan, so someone in two comisiones counts once.
	 * Example: A in com1 and com2 and B in com2 gives 2. Failures are not caught here.
	 */
	public int cantidadTipoUsuarioCom(Long idTipoUsuario, Long idAula) throws Exception{
		ControlAula controlAula= new ControlAula(persistencia);
		ParticipanteComision participante;
		Vector coms = controlAula.getComisionesDelAula(idAula);
		Vector personasRol = new Vector();
		Vector personas;
		for (int i=0; i<coms.size(); i++){
			Comision com = (Comision)coms.elementAt(i);
			String filtro = "participante.tipoUsuario.id == "+idTipoUsuario+" &&  comision.id == "+com.getId();
			personas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtro);
			for (int k=0; k<personas.size(); k++){
				participante = (ParticipanteComision)personas.elementAt(k);
				boolean encontrada=false;
				for (int j=0; j<personasRol.size() && !encontrada; j++){
					ParticipanteComision participanteAg = (ParticipanteComision)personasRol.elementAt(j);
					if (participante.getParticipante().getId().equals(participanteAg.getParticipante().getId()))
						encontrada=true;
				}
				if (!encontrada)
					personasRol.add(participante);
			}
		}
		return (personasRol.size());
	}
	
	/**
	 * Counts Participante rows on the aula itself, with no de-duplication.
	 */
	public int cantidadTipoUsuarioAula(Long idTipoUsuario, Long idAula) throws Exception{
		String filtro="aula.id=="+idAula +" && tipoUsuario.id=="+idTipoUsuario;
		Vector personas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro); 
	
		return (personas.size());
	}
	
}
