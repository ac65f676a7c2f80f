/*
 * Runs the group pages' actions. Each public method builds a fresh controller over the inherited
 * persistencia, reads ids and flags from the Pagina or its session, and usually returns the
 * controller's result text unchanged. The intercomision flag, read once in the constructor,
 * decides whether bulk operations cover the whole aula or only the current comision. After groups
 * are created or a person enrolls themselves, the per-group permission cache in the Pagina (group
 * id, then resource name, then permission) is rebuilt. The cache is refreshed only after the
 * controller reports exactly ACTUALIZACION_DE_DATOS_EXITOSA, so the controller call must come
 * first.
 */
package helpers.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.grupo.Integracion.ControlIntegracion;
import server.grupo.configuracion.ControlAsignaIntegrantes;
import server.grupo.configuracion.ControlConfiguracion;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.Utils;

public class HelperRecursoGrupo extends Helper{

	/**
	 * Snapshot of the session INTERCOMISION flag taken when the helper is built; later changes to
	 * the session attribute are not seen by this instance. True means the bulk methods use the
	 * aula id, false the comision id.
	 */
	protected boolean intercomision=false;
	
	/**
	 * Set once in the constructor. True only when the page's permission on the group configuration
	 * resource is exactly ESCRITURA.
	 */
	protected boolean permisoEscrituraConfiguracion = false;
	protected boolean permisoEscrituraAdministracion = false;

	public HelperRecursoGrupo( Pagina pagina )
	{
		super( pagina );
		// The session attribute must exist and be a Boolean. If it is missing, unboxing it throws
		// NullPointerException and the helper cannot be built.
		intercomision=((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
		// compareTo equal to zero is an exact string match, so any permission other than ESCRITURA
		// leaves the flag false. obtenerPermisoRecurso must not return null here.
		permisoEscrituraConfiguracion = pagina.obtenerPermisoRecurso(RECURSOS.CONFIGURACION_DE_GRUPOS).compareTo(TIPO_PERMISOS.ESCRITURA)==0;
		permisoEscrituraAdministracion = pagina.obtenerPermisoRecurso(RECURSOS.ADMINISTRACION_DE_GRUPOS).compareTo(TIPO_PERMISOS.ESCRITURA)==0;
	}

	/**
	 * Creates the named groups with the session estado and today's timestamp. Only on the exact
	 * success text does it refresh the permission cache, reusing the same ControlGrupo. The
	 * controller gets the intercom argument, while the refresh scopes its group lookup with the
	 * intercomision field.
	 */
	public String crearGrupos(Long idAula,Long idComision,String nombres[],boolean intercom)
		throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);		
		String estado=(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		Timestamp fechaCreacion=Utils.hoySqlDate();
		retorno = controlGrupo.cargarGrupos(idAula,idComision,nombres,estado,fechaCreacion,intercom);
		if (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0)
		{
			actualizarHashTableDePermisosParaNuevosGrupos(estado,controlGrupo);
		}
		return retorno; 
	}

	/**
	 * Rebuilds cached permissions for every participant-less group in scope, using the current
	 * person's role in the aula. Each group's PermisoAcceso rows are looked up with a filter on
	 * aula.id set to the group id. Rows for the same resource are folded with
	 * TIPO_PERMISOS.maximoPermiso into one value per resource name. Without an exception it
	 * returns the success text.
	 */
	public String actualizarHashTableDePermisosParaNuevosGrupos(String estado,ControlGrupo controlGrupo)
		throws Exception
	{
		// A null controller is accepted so callers that have none can still call this; a new one
		// is built on the same persistencia.
		if (controlGrupo==null)
		{
			controlGrupo=new ControlGrupo(persistencia);
		}
		ControlAula controlAula = new ControlAula(persistencia);
		// The current person must be a participant of the page's aula; otherwise getTipoUsuario is
		// called on null and throws.
		TipoUsuario tipoUsuario = controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona()).getTipoUsuario();
		String retorno=TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		String filtro="";
		Vector grupos=null;
		// Intercomision scope searches groups by aula id, otherwise by comision id; both filter on
		// the session estado passed in.
		if (intercomision)
		{
			grupos=controlGrupo.getGruposSinParticipantes(pagina.getIdAula(),estado,null);
		}
		else
		{
			grupos=controlGrupo.getGruposSinParticipantes(pagina.getIdComision(),estado,null);
		}
		
		Hashtable hashtablePermisosDelGrupo=null;
		Iterator i = grupos.iterator();
		
		while (i.hasNext())
		{
			Grupo grupo = (Grupo) i.next();
			// An existing cache entry for the group is reused, so permissions already cached are
			// merged with, not replaced by, the rows read below.
			hashtablePermisosDelGrupo=(Hashtable) pagina.getTablaPermisosUsuarioPorGrupo().get(grupo.getId());
			if (hashtablePermisosDelGrupo==null)
			{
				hashtablePermisosDelGrupo=new Hashtable();
			}
			
			// Example: group 15 and role 3 give the filter "aula.id == 15 & tipoUsuario.id == 3".
			filtro = new StringBuffer("aula.id == ").append(grupo.getId()).append(" & tipoUsuario.id == ").append(tipoUsuario.getId()).toString();
			Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtro);
			Enumeration enumPermisos=permisosAccesos.elements();
			while (enumPermisos.hasMoreElements())
			{
				PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
				// On the first row for a resource the map lookup yields null, so maximoPermiso
				// receives null and the row's permission description.
				hashtablePermisosDelGrupo.put(permisoAcceso.getRecurso().getNombre(),TIPO_PERMISOS.maximoPermiso((String)hashtablePermisosDelGrupo.get(permisoAcceso.getRecurso().getNombre()),permisoAcceso.getTipoPermiso().getDescripcion()));
			}	
			// Storing the map back is needed when it was created just above; for a reused map it
			// reinserts the same object.
			pagina.getTablaPermisosUsuarioPorGrupo().put(grupo.getId(),hashtablePermisosDelGrupo);
		}
		return retorno; 
	}
	
	/**
	 * Rebuilds the cache for one group after self-enrollment, using the person's role inside that
	 * group rather than in the aula. It starts from an empty map, so the group's earlier cached
	 * entry is replaced, not merged. If getRolDeLaPersonaEnElGrupo yields null (person not in the
	 * group), building the filter throws NullPointerException.
	 */
	public String actualizarHashTableDePermisosPorAutoinscripcion(Long idGrupo)
		throws Exception
	{
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		TipoUsuario tipoUsuario = controlGrupo.getRolDeLaPersonaEnElGrupo(idGrupo,pagina.getIdPersona());
		String retorno=TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		String filtro="";
		
		Hashtable hashtablePermisosPorRecurso=new Hashtable();		

		filtro = new StringBuffer("aula.id == ").append(idGrupo).append(" & tipoUsuario.id == ").append(tipoUsuario.getId()).toString();
		Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtro);
		Enumeration enumPermisos=permisosAccesos.elements();
		while (enumPermisos.hasMoreElements())
		{
			PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
			// Same folding as the bulk refresh: a resource seen twice keeps the result of
			// maximoPermiso over both permission descriptions.
			hashtablePermisosPorRecurso.put(permisoAcceso.getRecurso().getNombre(),TIPO_PERMISOS.maximoPermiso((String)hashtablePermisosPorRecurso.get(permisoAcceso.getRecurso().getNombre()),permisoAcceso.getTipoPermiso().getDescripcion()));
		}	
		pagina.getTablaPermisosUsuarioPorGrupo().put(idGrupo,hashtablePermisosPorRecurso);
		return retorno; 
	}	
	
	/**
	 * Reads the intercomision flag fresh from the session instead of using the field. It refreshes
	 * the group's cached permissions only when the controller returns exactly the success text.
	 */
	public String autoinscripcionComun(Long idGrupo,Long idPersona,Long idAulaOComision,String tipoRol) throws Exception
	{
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
		String retorno ="";
		retorno = controlParticipanteGrupo.autoinscripcionComun(idGrupo, idPersona, idAulaOComision,((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue(),tipoRol);
		if (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0)
		{
			actualizarHashTableDePermisosPorAutoinscripcion(idGrupo);
		}
		return retorno;
	}
	
	/**
	 * Directed enrollment: the controller picks the group from the chosen topics. Null from the
	 * controller maps to a literal error text and -1 to "all groups for the topic are full". Any
	 * other id is the group joined, whose permissions are then cached before returning success.
	 */
	public String autoinscripcionDirigida(Long idPersona, Long idAula, Long idComision,String temasElegidos[],String observ) throws Exception
	{
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
		Long idGrupo = controlParticipanteGrupo.autoinscripcionDirigida(idPersona, idAula, idComision,((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue(),temasElegidos,observ);
		if (idGrupo==null) return "Error en la Actualización de los Datos";
		if (idGrupo.intValue()==-1) return TEXTOS.TODOS_LOS_GRUPOS_QUE_TRATAN_EL_TEMA_ESTAN_LLENOS;
		actualizarHashTableDePermisosPorAutoinscripcion(idGrupo);
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}
	
	/**
	 * Passes the string ids straight through; parsing and validation happen in the controller.
	 */
	public String cambiandoLider(String idGrupo,String idLider) throws Exception
	{
		ControlAsignaIntegrantes controlAsignaIntegrantes = new ControlAsignaIntegrantes(persistencia);
		return controlAsignaIntegrantes.cambiandoLider(idGrupo,idLider);
		
	}
	
	/**
	 * A non-numeric idGrupo is printed and rethrown as NumberFormatException before the controller
	 * is reached. The current page person is passed as the one making the assignment.
	 */
	public String asignandoIntegrantesGrupo(String idGrupo,String idLider,String participantes[]) throws Exception
	{
		ControlAsignaIntegrantes controlAsignaIntegrantes = new ControlAsignaIntegrantes(persistencia);
		Long idGrupoLong = null;
		try{
			idGrupoLong = Long.valueOf(idGrupo);
		}
		catch (Exception e)
		{e.printStackTrace();throw e;}
		return controlAsignaIntegrantes.asignarIntegrantesGrupo(idGrupoLong,participantes,pagina.getIdPersona());
		
	}
	
	/**
	 * Delegates with the group id still as a string, scoped by the aula and comision ids given.
	 */
	public String sacandoIntegrantesGrupo(String idGrupo,String idLider,String participantes[],Long idAula,Long idComision) throws Exception
	{
		ControlAsignaIntegrantes controlAsignaIntegrantes = new ControlAsignaIntegrantes(persistencia);
		return controlAsignaIntegrantes.sacarIntegrantesGrupo(idGrupo,participantes,idAula,idComision);		
	}

	/**
	 * Pure delegation; the controller's text is returned as is.
	 */
	public String configurarAutoinscripcionGrupos(boolean intercomision,Long idAula,Long idComision,String comun_dirigida,String[] nombresTemas,String[] idsTemas,Hashtable gruposDeLosTemas,String obs_temas, String excluyente_temas,Timestamp inicio,Timestamp limite) 
		throws Exception
	{
		String retorno="";
		ControlConfiguracion controlConfiguracion = new ControlConfiguracion(persistencia);
		retorno= controlConfiguracion.configurarAutoinscripcionGrupos(intercomision,idAula,idComision,comun_dirigida,nombresTemas,idsTemas,gruposDeLosTemas,obs_temas, excluyente_temas,inicio,limite);
		return retorno;
	}
	
	public String configurarGrupos(boolean variosGrupos, boolean intercomision,Long idAula,Long idComision,Long idGrupo,String multigrupos,String radio_invitacion_integrante,String radio_solicitud_integrante,String radio_tipo_grupo,String prohibido,String rechazado, String curioso,String deDonde,String cupo,String estandarNuevas, String recursosQuitados, String[] recsHab ) 
		throws Exception
	{
		String retorno="";
		ControlConfiguracion controlConfiguracion = new ControlConfiguracion(persistencia);
		// The session estado is inserted between curioso and deDonde, so callers need not supply
		// it.
		retorno= controlConfiguracion.configurarGrupos(variosGrupos ,intercomision,idAula,idComision,idGrupo,multigrupos,radio_invitacion_integrante,radio_solicitud_integrante,radio_tipo_grupo,prohibido,rechazado,curioso,(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS),deDonde,cupo,estandarNuevas, recursosQuitados,recsHab);
		return retorno;
	}
	
	/**
	 * Saves which tools each selected group has and their per-role permissions. The form counts
	 * Usuarios_Gpo and Usuarios_Doc must both be numeric, or Integer.parseInt throws before
	 * anything is saved. If no exception occurs it returns GUARDAR_PERMISOS_EXITOSO, whatever the
	 * per-tool calls did.
	 */
	public String configuracionHerramientas(Long idGrupo,Long idAula, Long idComision,String estado,String deDonde,boolean inter) throws Exception
	{
		String cantidadUsrGpo=pagina.getParameter("Usuarios_Gpo");
		String cantidadUsrDoc=pagina.getParameter("Usuarios_Doc");
		String[] idsGrupos=pagina.getParameterValues("idsGrupos");

		int cantUsrGpo=Integer.parseInt(cantidadUsrGpo);
		int cantUsrDoc = Integer.parseInt(cantidadUsrDoc);
		
		// The Curso loaded by idAula is what gets passed on as the Aula of each new permission.
		Curso curso=(Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso",idAula);
		
		
		// Only resource types flagged permisosGrupo are offered as group tools, ordered by orden
		// and then nombre.
		Vector herramientas= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso","orden,nombre","permisosGrupo==true");
		Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
		
		// One timestamp, together with the author, is shared by every permission written in this
		// call.
		Timestamp hoy=new Timestamp(new Date().getTime());
		
		for(int i=0;i<herramientas.size();i++)
		{
			TipoRecurso tRec=(TipoRecurso)herramientas.elementAt(i);
			// Example: tool type id 7 uses the checkbox parameter "confRec_7".
			String nombParam=new StringBuffer("confRec_").append( tRec.getId() ).toString();
			// Each tool is processed twice, first with the "Gpo" role rows and then with the "Doc"
			// rows. Both passes read the same checkbox, so both add or both remove the tool.
			guardarConfigPermisoRecursoGrupo(tRec, nombParam,cantUsrGpo, idsGrupos,"Gpo",curso,hoy,autor);
			guardarConfigPermisoRecursoGrupo(tRec, nombParam,cantUsrDoc, idsGrupos,"Doc",curso,hoy,autor);

		}
		
		return TEXTOS.GUARDAR_PERMISOS_EXITOSO;
	}
	
	/**
	 * If the tool's checkbox equals "checked", the tool is added to all groups and a permission is
	 * saved for each pair of role row and resource row. Any other value removes the tool from the
	 * groups. The checkbox parameter must be present: a null value throws at the compareTo.
	 */
	private void guardarConfigPermisoRecursoGrupo(TipoRecurso tipoRec, String nombreRec, int cantidadUsuarios, String[] idsGrupos, String tipo,Aula aula,Timestamp hoy,Persona autor) throws Exception
	{
		String tipoUsuarioActual=null, recursoActual=null, permisoAulaActual=null, habilitoRec=null;
		Long tipoUsuarioActualLong=null,permisoAulaActualLong=null,recursoActualLong=null;
		TipoUsuario tipoUsuario=null;
		Recurso recurso=null;
		TipoPermiso tipoPermiso=null;
		int cantidadRecursos=0;
		
		habilitoRec=pagina.getParameter(nombreRec);
		ControlConfiguracion controlConfiguracion = new ControlConfiguracion(persistencia);
		ControlPlantillaPermiso ctrlPlantillaPermiso=new ControlPlantillaPermiso(persistencia);
		
		if(habilitoRec.compareTo("checked")==0) 
		{
			/*Si el parametro esta habilitado agrego los recursos a los grupos*/
			
			controlConfiguracion.agregarRecursoGrupos(idsGrupos, tipoRec);
			
			/*Ahora se cargan los permisos para cada recurso del grupo*/
			String cantidadRec = pagina.getParameter( new StringBuffer("recursos_").append( nombreRec ).toString() );
			// A missing resource count leaves zero resource rows, so only the tool is added and no
			// permission is written.
			if (cantidadRec!=null)
			   cantidadRecursos = Integer.parseInt( cantidadRec );
			
			for (int usr =0;usr<cantidadUsuarios;usr++)
			{
				for (int rec=0; rec<cantidadRecursos; rec++)
				{
					// Example for nombreRec "confRec_7", tipo "Doc", usr 1, rec 2:
					// "TipoUsuario_Doc_1", "recurso_confRec_7_2" and "perm_confRec_7_Doc_2-1". The
					// role parameter depends only on usr.
					tipoUsuarioActual=pagina.getParameter(new StringBuffer().append("TipoUsuario_").append( tipo ).append("_").append( usr ).toString() );
					recursoActual=pagina.getParameter(new StringBuffer().append("recurso_").append( nombreRec ).append("_").append( rec ).toString() );
					permisoAulaActual=pagina.getParameter(new StringBuffer().append("perm_").append( nombreRec ).append("_").append( tipo ).append("_").append( rec ).append("-").append( usr ).toString() );
					// An empty or missing value becomes a null id; Long.decode also accepts hex
					// forms, and a leading zero makes it read the digits as octal.
					if ((recursoActual!=null) && (recursoActual.compareTo("")!=0)) recursoActualLong=Long.decode(recursoActual); else recursoActualLong=null;
					if ((permisoAulaActual!=null)&&(permisoAulaActual.compareTo("")!=0)) permisoAulaActualLong=Long.decode(permisoAulaActual); else permisoAulaActualLong=null;
					if ((tipoUsuarioActual!=null)&&(tipoUsuarioActual.compareTo("")!=0)) tipoUsuarioActualLong=Long.decode(tipoUsuarioActual); else tipoUsuarioActualLong=null;
					recurso=(Recurso) persistencia.getObjectoPorId("persistencia.dominio.Recurso",recursoActualLong);
					tipoPermiso=(TipoPermiso) persistencia.getObjectoPorId("persistencia.dominio.TipoPermiso",permisoAulaActualLong);
					tipoUsuario=(TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario",tipoUsuarioActualLong);
					// The permission template is consulted before the null check, so it may
					// receive a null recurso or tipoUsuario.
					if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(recurso,tipoUsuario))
					{
						if ((recurso!=null)&&(tipoPermiso!=null)&&(tipoUsuario!=null))
						{
							// One call writes the permission for every group id in idsGrupos at
							// once.
							controlConfiguracion.crearModificarPermisoGrupo(recurso,tipoPermiso, tipoUsuario,idsGrupos, aula,hoy,autor);
						}						
					}
				}	
			}//end for usuarios
			
		}//end if habilitado	
		else
		{
			//Si no esta habilitado el parametro se eliminan los recursos de los grupos
			controlConfiguracion.eliminarRecursoGrupos(idsGrupos, tipoRec);
		}//end else
		
	}
	
	/**
	 * In intercomision scope it deletes the aula's groups, then the participant-less groups of the
	 * aula and of each of its comisiones. Otherwise it does the same two steps for the comision
	 * alone. retorno is overwritten at each step, so only the last controller call's text is
	 * returned.
	 */
	public String borrarGruposDelAulaOComision() throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);		
		String estado=(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		if (intercomision)
		{
			retorno = controlGrupo.borrarGruposDelAula(pagina.getIdAula(),estado);
			retorno = controlGrupo.borrarGruposSinParticipantes(pagina.getIdAula(),estado);
			ControlAula controlAula = new ControlAula(persistencia);
			Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
			Iterator i = comisiones.iterator();
			while (i.hasNext())
			{
				Comision comision = (Comision) i.next();
				retorno = controlGrupo.borrarGruposSinParticipantes(comision.getId(),estado);
			}
			
		}
		else
		{
			retorno = controlGrupo.borrarGruposDeLaComision(pagina.getIdComision(),estado);
			retorno = controlGrupo.borrarGruposSinParticipantes(pagina.getIdComision(),estado);
		}		

		return retorno; 
	}

	public String autocompletarGruposDelAulaOComision(String opcion,boolean huerf,Hashtable hashtable) throws Exception
	{
		String retorno = "";
		// This controller also gets the helper's SQL connection, which the other controllers here
		// are not given.
		ControlAsignaIntegrantes controlAsignaIntegrantes = new ControlAsignaIntegrantes(persistencia,getConexionSQL());				
		String estado=(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		if (intercomision)
		{
			// Intercomision scope passes a null comision so groups are completed across the whole
			// aula.
			retorno=controlAsignaIntegrantes.autocompletarGrupos(pagina.getIdAula(),null,estado,hashtable,pagina.getIdPersona());
		}
		else
		{
			retorno = controlAsignaIntegrantes.autocompletarGrupos(pagina.getIdAula(),pagina.getIdComision(),estado,hashtable,pagina.getIdPersona());
		}		

		return retorno; 
	}
	
	/**
	 * Finishes the groups in scope that have the session estado; the controller text is returned.
	 */
	public String finalizarGruposDelAulaOComision() throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);		
		String estado=(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		if (intercomision)
		{
			retorno = controlGrupo.finalizarGruposDelAula(pagina.getIdAula(),estado);
		}
		else
		{
			retorno = controlGrupo.finalizarGruposDeLaComision(pagina.getIdComision(),estado);
		}		

		return retorno; 
	}
	
	/**
	 * Unlike finalizing, no estado filter is passed; the controller decides which groups to
	 * activate.
	 */
	public String funcionarGruposDelAulaOComision() throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);		
		if (intercomision)
		{
			retorno = controlGrupo.funcionarGruposDelAula(pagina.getIdAula());
		}
		else
		{
			retorno = controlGrupo.funcionarGruposDeLaComision(pagina.getIdComision());
		}		

		return retorno; 
	}

	public String funcionarGrupo() throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		// Activation of a single group sets the page's current group to VISIBLE.
		retorno = controlGrupo.setEstadoGrupo(pagina.getIdGrupo(),ESTADO_GRUPOS.VISIBLE);

		return retorno; 
	}
	
	/**
	 * A null idGrupo empties every group in scope with the session estado; a non-null id empties
	 * only that group.
	 */
	public String vaciarGruposDelAulaOComision(Long idGrupo) throws Exception
	{
		String retorno = "";
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
		if (idGrupo==null)
		{
			String estado=(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
			if (intercomision)
			{
				retorno = controlParticipanteGrupo.vaciarGruposDelAula(pagina.getIdAula(),estado);
			}
			else
			{
				retorno = controlParticipanteGrupo.vaciarGruposDeLaComision(pagina.getIdComision(),estado);
			}		
		}
		else
		{
			retorno = controlParticipanteGrupo.vaciarGrupo(idGrupo);
		}
		return retorno; 
	}
	public String eliminarGrupo(Long idGrupoAEliminar) throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		// Removal is a state change to ELIMINADO, not a delete of the group.
		retorno = controlGrupo.setEstadoGrupo(idGrupoAEliminar,ESTADO_GRUPOS.ELIMINADO);
		
		return retorno; 
	}
	public String getNombreGrupo(Long idGrupo) throws Exception
	{	
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		// getGrupo must find the group, otherwise getNombre is called on null.
		return controlGrupo.getGrupo(idGrupo).getNombre(); 
	}

	public String ocultarVisualizarGrupo(Long idGrupoAEliminar,String estadoNuevo) throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		retorno = controlGrupo.ocultarVisualizarGrupo(idGrupoAEliminar,estadoNuevo);
		return retorno; 
	}
	
	public boolean personaEsIntegranteDelGrupo() throws Exception
	{
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
		// Checks the page's current group against the logged-in person.
		return 	controlParticipanteGrupo.personaEsIntegranteDelGrupo(pagina.getIdGrupo(),pagina.getIdPersona());		
	}

	public String getTipoUsuarioPersonaLogueada(Long idAula,Long idPersona) throws Exception
	{
		ControlAula controlAula = new ControlAula(persistencia);
		Participante participante = controlAula.getParticipante(idAula,idPersona);
		// Returns the role name; a person who is not a participant of the aula causes a
		// NullPointerException.
		return participante.getTipoUsuario().getNombre();

		
	}
	
	public String setearEstado(String estado) throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		retorno = controlGrupo.setEstadoGrupo(pagina.getIdGrupo(),estado);
		return retorno; 
	}
	
	public Grupo hayGrupos()
		throws Exception	{
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		Grupo unGrupoDelAula = null;
		// Whatever the controller finds for the page's aula is returned unchanged.
		unGrupoDelAula = controlGrupo.hayGrupos(pagina.getIdAula());
		return unGrupoDelAula; 
	}
	
	public String modificarGrupo(Long idGrupo,String nombre,String descripcion, String lider, String liderSuplente )
		throws Exception
	{
		String retorno = "";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		retorno = controlGrupo.modificarGrupo(idGrupo, nombre, descripcion, lider, liderSuplente);
		return retorno; 		
	}
	

	public String eliminarIntegracion (Long IdIntegracion) throws Exception {
		String retorno="";
		ControlGrupo controlGrupo=new ControlGrupo(persistencia);
		// The content view's resource files folder path is passed so the controller can handle the
		// integration's stored files.
		retorno=controlGrupo.eliminaIntegracion(IdIntegracion,pagina.getVistaContenido().getPathCarpetaArchivosRecurso( true ));
		return retorno;
	}
	
	public String restaurarProhibido (Long IdExcluido) throws Exception {
		String retorno="";
		ControlParticipanteGrupo controlParticipanteGrupo= new ControlParticipanteGrupo(persistencia);
		// restaurarProhibido and restaurarRechazado both call restaurarExcluido with the id given,
		// so they behave the same.
		retorno=controlParticipanteGrupo.restaurarExcluido(IdExcluido);
		return retorno;
	}
	
	public String restaurarRechazado (Long IdExcluido) throws Exception {
		String retorno="";
		ControlParticipanteGrupo controlParticipanteGrupo= new ControlParticipanteGrupo(persistencia);
		retorno=controlParticipanteGrupo.restaurarExcluido(IdExcluido);
		return retorno;
	}
	
	public String cargarOActualizarIntegracionPersonaGrupo() throws Exception
/**
 * Genera una integracion entre personas del grupo. Carga los datos que vienen desde el UI, e identifica en que tipo de
 * integracion se procede
 */
 	
	{
		ControlIntegracion controlIntegracion=new ControlIntegracion(persistencia);
		Long idInvolucrado=null;
		Long idPersona=null;
		String tipoIntegracion=null;
		
		//Si es una invitacion, el involucrado (o invitado) puede ser quien realiza el pedido de integracion (idPersona), o un compañero del grupo que aun no participa (idInvolucrado)
		//En cambio para los otros tipos de integracion la persona involucrada es quien realiza el pedido de integracion (idInvolucrado)
		idInvolucrado=pagina.getIdPersona();
		// The integration type parameter must be sent; if it is null, the compareTo throws.
		tipoIntegracion=pagina.getParameter( PARAMETROS_PAGINAS.TIPO_INTEGRACION );
		if (tipoIntegracion.compareTo(RECURSOS.INVITACION)==0) {
			// Example: an invitation with invitee 42 chosen by user 9 gives idInvolucrado 42 and
			// idPersona 9. For other types idInvolucrado stays 9 and idPersona stays null. The
			// idTexto parameter must be numeric, or Long.valueOf throws before the controller
			// runs.
			if (pagina.getParameter( PARAMETROS_PAGINAS.COMBO_SELECCION_INVITADO )!=null) idInvolucrado=Long.valueOf(pagina.getParameter( PARAMETROS_PAGINAS.COMBO_SELECCION_INVITADO ));
			idPersona = pagina.getIdPersona();
		}
		
		// Si hay un idIntegracion, actualiza la integracion existente de lo contrario la crea nueva
		return controlIntegracion.cargarOActualizarIntegracionPersonaGrupo(
					Long.valueOf( pagina.getParameter( "idTexto" ) ),
					pagina.getIdGrupo(),
					idInvolucrado,
					idPersona,
					tipoIntegracion,
					pagina.getParameter( "TituloTexto" ),
					pagina.getParameter( "ContenidoTexto" ),
					pagina.getParameter( PARAMETROS_PAGINAS.RADIO_DECISION_INTEGRACION ),
					pagina.getParameter( PARAMETROS_PAGINAS.RADIO_AVISO_A_COMPANEROS),
					pagina.getIdAula()
					);
	}
}
