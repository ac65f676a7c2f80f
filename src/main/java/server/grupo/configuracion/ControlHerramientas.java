package server.grupo.configuracion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.PermisoAcceso;

import server.Control;
import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.configuracion.general.ControlConfiguracionGralHome;
import server.grupo.configuracion.general.ControlConfiguracionGralIndex;
import server.secretaria.aula.ControlCrearAula1;

public class ControlHerramientas extends Control{
protected Persistencia persistencia=null;

    /* CONSTRUCTOR */
    public ControlHerramientas(Persistencia persistencia) {
        this.persistencia = persistencia;
    }
       public ControlHerramientas(Connection conexion) {
		this.conexionSQL = conexion;
	}

    public ControlHerramientas(Persistencia persistencia, Connection conexion) {
        this.persistencia = persistencia;
        this.conexionSQL = conexion;
    }

	/**
	 * Returns true only for the five group-member roles listed; any other role name, such as a
	 * tutor or teacher, is treated as outside the group. A null role name throws.
	 */
	private boolean esTipoUsuarioIntegranteGrupo(String rolCorriente){
		if (((rolCorriente.compareTo(comun.constantes.TIPO_USUARIOS.LIDER)!=0) &&
			(rolCorriente.compareTo(comun.constantes.TIPO_USUARIOS.LIDER_SUPLENTE)!=0) &&
			(rolCorriente.compareTo(comun.constantes.TIPO_USUARIOS.PARTICIPANTE)!=0) &&
			(rolCorriente.compareTo(comun.constantes.TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO)!=0) &&
			(rolCorriente.compareTo(comun.constantes.TIPO_USUARIOS.USUARIO_PUBLICO)!=0)))
				// No esta en un grupo (es un instructor, docente, tutor)
					return false;
				else
					return true;
	}

	/**
	 * Returns the single access permission for this resource, group and user type, creating and
	 * persisting one if none exists. When several match, the first one returned by the query is
	 * used.
	 */
	private PermisoAcceso permisoAcceso(String recurso, Long idGrupo, Long idTipoUsuario) throws Exception{
		// The resource name is inserted between quotes with no escaping, so a name holding a quote
		// would change the filter.
		String filtro="recurso.nombre ==\"" + recurso + "\"" + " & aula.id == " + idGrupo;
		filtro += " & tipoUsuario.id == " + idTipoUsuario;
		Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtro);
		PermisoAcceso permisoAcceso = null;

		if (!resultado.isEmpty())	// Si se encontro el permiso con el rol y nombre de recurso especificado lo toman
			permisoAcceso = (PermisoAcceso)resultado.elementAt(0);
		else{
			//Si no, lo crean como persistente y le setean el recurso, el aula y el tipo de usuario
			permisoAcceso= new PermisoAcceso();
			// The new object is made persistent before its fields are set, so the fields are saved
			// with it in the current transaction; the tipo de permiso is left for the caller to
			// set.
			persistencia.hacerPersistente(permisoAcceso);
			// elementAt(0) throws if no Recurso carries this name, so every name passed in must
			// exist as a resource.
			permisoAcceso.setRecurso((persistencia.dominio.Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre ==\"" + recurso + "\"").elementAt(0));
			// Le setea el aula
			permisoAcceso.setAula((persistencia.dominio.Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idGrupo));
			permisoAcceso.setTipoUsuario((persistencia.dominio.TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario",idTipoUsuario));
		}
		return permisoAcceso;
	}

    // Actualiza las Tablas PermisoAceso y Grupo - la activación será en el home-, MODIFICA EL ATRIBUTO CONFIGURADOS
	// deDonde, si es igual a CONFIGURACION_DE_UN_SOLO_GRUPO, entonces se solicita la configuracion de un solo grupo identificado por idGrupo; caso contrario, se solicita la configuracion de varios grupos del aula idAula o de la comisión idComision.
     public String configuracionHerramientas(Long idGrupo, Long idAula, Long idComision, String estado, String deDonde, Hashtable hashtableRolRecursosPermisos, boolean intercomision) throws Exception
     {
        // Defaults to the commission; it is replaced by idAula for inter-commission or listing
        // configuration before the index or home tools are rebuilt.
        Long idConcreto=idComision;

        /** Control que maneja el aula en forma general (aula o comisión)*/
        ControlAula controlAula = new ControlAula(persistencia);
        /** Control que maneja el grupo particular que se esta configurando*/
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        //Llamamos a los Controles correspondientes
        ControlCrearAula1 controlCrearAula = new ControlCrearAula1(persistencia);

        //Recupero los Roles de usuario del aula
        Vector roles = controlCrearAula.getSoloTiposUsuarioAula(idAula, false, false);
        //Agreamos los tipos de usuario que se heredan del nivel GRUPO
       roles.addAll(controlAula.getTiposUsuarioEnElNivel(comun.constantes.TIPO_AULAS.GRUPO));

       Vector grupos=null;

       //Recuperamos el permiso NINGUNO para setear por defecto en los permisos que no estén en la Tabla hash
        String filtro ="descripcion ==\"" + comun.constantes.TIPO_PERMISOS.NINGUNO + "\"";
	   	// firstElement throws NoSuchElementException if the NINGUNO permission type is missing,
	   	// aborting the whole configuration before anything changes.
	   	persistencia.dominio.TipoPermiso tipoPermisoNinguno= (persistencia.dominio.TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",filtro).firstElement();

	// Si se esta configurando un unico grupo (se esta entrando por Configuracion General de un Grupo)
	if (deDonde.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO)==0)
	 {
		// Solo se recorre un grupo.
		ControlConfiguracionGralIndex controlConfiguracionGral= new ControlConfiguracionGralIndex(persistencia);

		// Every role of the aula plus the roles inherited from the GRUPO level is processed, so
		// hashtableRolRecursosPermisos needs an entry for each role name; a missing one leaves a
		// null table and the get below throws.
		for (Iterator i = roles.iterator(); i.hasNext();){
			persistencia.dominio.TipoUsuario rol = (persistencia.dominio.TipoUsuario) i.next();
			Hashtable hashtableRecursosPermisos = (Hashtable)hashtableRolRecursosPermisos.get(rol.getNombre());

			// Se recupera los permiso acceso del id grupo para el objeto rol
			String filtroPermAcceso ="aula.id == " + idGrupo;
			filtroPermAcceso += " & tipoUsuario.id == " + rol.getId();
	    	Vector permisosAccesosDelGrupo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtroPermAcceso);
			// Tracks whether an INVITACION or SOLICITUD permission of this role was already
			// disabled in this pass, so GESTION_INTEGRANTES is only switched off once the second
			// of the two is disabled.
			boolean unaAnulada=false;

                        // Nos fijamos si el recurso deberá ser o no configurado (NO hay que confundirlo con el tipo de permiso)
                      	// Uno o más recursos habilitados que debían estar configurados, ahora estaran o no configurados.
					// Tambíen, permisos de acceso del recurso con tipo de permiso distinto al de la tabla hash

			for (Iterator j = permisosAccesosDelGrupo.iterator(); j.hasNext();){
				persistencia.dominio.PermisoAcceso pa = (persistencia.dominio.PermisoAcceso)j.next();
				// A resource absent from the table is taken as disabled; a present value is the
				// description of the permission type to apply.
				String permiso=(String)hashtableRecursosPermisos.get(pa.getRecurso().getNombre());

				if (permiso!=null){
					// El servicio esta habilitado
					if (pa.getTipoPermiso().getDescripcion().compareTo(permiso)!=0){
						// Vemos si es diferente el TipoPermiso
						// Recuperamos el tipo de permiso.
						String filtro2 ="descripcion ==\"" +permiso+"\"";
	   					// The description in the table must match an existing TipoPermiso,
	   					// otherwise firstElement throws.
	   					persistencia.dominio.TipoPermiso tipoPermiso= (persistencia.dominio.TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",filtro2).firstElement();
						pa.setTipoPermiso(tipoPermiso);

                        // Vemos después si es una de las herramientas del home, que se deba conectar con el grupo y configurar
						if (((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) && (tipoPermiso.getDescripcion().compareTo(comun.constantes.TIPO_PERMISOS.NINGUNO)!=0))
						{agregarRecursoConfigurado(idGrupo, RECURSOS.GESTION_INTEGRANTES, controlGrupo);
                         // Enabling either invitations or requests with a real permission also
                         // grants the same permission on member management for this role.
                         PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.GESTION_INTEGRANTES, idGrupo, rol.getId());
						 permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
						}
						else{
							// Activities expand to role-specific resources: members get
							// send-and-see-grades, non-members get receive-and-evaluate plus
							// create and evaluate, all with the same permission type.
							if (pa.getRecurso().getNombre().compareTo(RECURSOS.ACTIVIDADES)==0)
							{
								// Si es "ActividadesYCalificacionesDelGrupo", la conectamos con el recurso
								//que dependera de cada tipo de usuario.
								if (esTipoUsuarioIntegranteGrupo(rol.getNombre()))
								{
									// Si es ALUMNO (Tipo Integrante)
									agregarRecursoConfigurado(idGrupo, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, controlGrupo);
									PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idGrupo, rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
								}
								else
								{
									// Si es tipo TUTOR
									//En vez de Enviar actividades (que tiene el nombre igual a ActividadesYCalificacionesDelGrupo)
									agregarRecursoConfigurado(idGrupo, RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, controlGrupo);
									PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, idGrupo, rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
									// Agregamos tb "Crear Actividades" y "Evaluar Actividades"
									agregarRecursoConfigurado(idGrupo, RECURSOS.CREAR_ACTIVIDADES, controlGrupo);
									permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CREAR_ACTIVIDADES, idGrupo, rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
									agregarRecursoConfigurado(idGrupo, RECURSOS.EVALUAR_ACTIVIDADES, controlGrupo);
									permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.EVALUAR_ACTIVIDADES, idGrupo, rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
								}

								// The activities resource itself is also marked configured and
								// given the same permission, creating its access record if needed.
								agregarRecursoConfigurado(idGrupo, pa.getRecurso().getNombre(), controlGrupo);
								//Buscamos el permiso de acceso para setearle el tipo de permiso indicado por parametro, si no existe el permiso lo crea
								PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(pa.getRecurso().getNombre(), idGrupo, rol.getId());
								permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
							} // Cierra if Actividades

							else{
								// En vez de "CalificacionesVistaAlumno" le ponemos "CalificacionesVistaTutor" si no es integrante
								if (pa.getRecurso().getNombre().compareTo(RECURSOS.CALIFICACIONES_VISTA_ALUMNO)==0)
								{
									// Members keep the student grades view; other roles get the
									// tutor view instead.
									if (esTipoUsuarioIntegranteGrupo(rol.getNombre())){
									// Si es ALUMNO (Tipo Integrante)
										agregarRecursoConfigurado(idGrupo, pa.getRecurso().getNombre(), controlGrupo);
										PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(pa.getRecurso().getNombre(), idGrupo, rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
									}
									else{
										agregarRecursoConfigurado(idGrupo, RECURSOS.CALIFICACIONES_VISTA_TUTOR, controlGrupo);
										PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CALIFICACIONES_VISTA_TUTOR, idGrupo, rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
									}
								} // Cierre if Calificaciones
							}
						}//Cierre else Actividades
					} // Cierre if si el tipo de permiso era igual al mostrado en el check

                // Siempre aseguramos que el recurso quede como configurado

                    agregarRecursoConfigurado(idGrupo, pa.getRecurso().getNombre(), controlGrupo);

				}
				else{
					// El recurso no esta habilitado, por lo cual lo quitamos como Configurado
				    quitarRecursoConfigurado(idGrupo, pa.getRecurso().getNombre()+"-", controlGrupo);

					// Con el anding nos aseguramos que el recurso está dentro de aquellos para configuración
					if (getObjetoPorNombreEnArreglo(pa.getRecurso().getNombre(), RECURSOS.LISTA_DE_RECURSOS_PARA_CONFIGURACION_GRUPO)){
						// Only resources in the configurable list are forced to NINGUNO when
						// disabled; others keep their stored permission type.
						pa.setTipoPermiso(tipoPermisoNinguno);   //Setemos el permiso para que no puedan acceder
				//Si es una de las herramientas del home, lo desconectamos del grupo
						// lo eliminamos a la inscripcion
						// Las no anuladas hay que ponerlas por defecto
						if (!((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) || !unaAnulada){
							if (pa.getRecurso().getNombre().compareTo(RECURSOS.CALIFICACIONES_VISTA_ALUMNO)==0)
							{
								if (esTipoUsuarioIntegranteGrupo(rol.getNombre())){
	 							// Si es ALUMNO (Tipo usuario Integrante)
									quitarRecursoConfigurado(idGrupo, pa.getRecurso().getNombre()+"-", controlGrupo);
									// The dependent resources get their permission reset to
									// NINGUNO, creating the access record if it did not exist yet.
									PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CALIFICACIONES_VISTA_ALUMNO, idGrupo, rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
								}
								else{
									quitarRecursoConfigurado(idGrupo, RECURSOS.CALIFICACIONES_VISTA_TUTOR + "-", controlGrupo);
									PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CALIFICACIONES_VISTA_TUTOR, idGrupo, rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
								}
							}
						    else {
								if (pa.getRecurso().getNombre().compareTo(RECURSOS.ACTIVIDADES)==0)
								{
									// Si es "ActividadesYCalificacionesDelGrupo", la desconectamos con el recurso
									// que dependera de cada tipo de usuario.
									quitarRecursoConfigurado(idGrupo, pa.getRecurso().getNombre()+"-", controlGrupo);

									PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.ACTIVIDADES, idGrupo, rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);

									if (esTipoUsuarioIntegranteGrupo(rol.getNombre())){
			 						// Si es ALUMNO (Tipo usuario Integrante)
										quitarRecursoConfigurado(idGrupo, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES + "-", controlGrupo);
										permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idGrupo, rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
									}
									else{
			 						// Si es tipo TUTOR (Rol docente)
										quitarRecursoConfigurado(idGrupo, RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES + "-", controlGrupo);
										permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, idGrupo, rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
			 							// Quitamos tb "Crear Actividades" y "Evaluar Actividades"
										quitarRecursoConfigurado(idGrupo, RECURSOS.CREAR_ACTIVIDADES + "-", controlGrupo);
				                        permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CREAR_ACTIVIDADES, idGrupo, rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
										quitarRecursoConfigurado(idGrupo, RECURSOS.EVALUAR_ACTIVIDADES + "-", controlGrupo);
										permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.EVALUAR_ACTIVIDADES, idGrupo, rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
									}
								}
							}
						} // Cierre del if en el que se desconecta del grupo
						else{
							// Si es una de las herramientas del home, lo desconectamos del grupo y lo ponemos por defecto
							// Las no anuladas hay que ponerlas por defecto
							if (((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) && unaAnulada)
							{
								// lo eliminamos a la inscripcion
								quitarRecursoConfigurado(idGrupo, RECURSOS.GESTION_INTEGRANTES + "-", controlGrupo);
								// Member management is switched off only when both invitations and
								// requests are disabled for this role.
								PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.GESTION_INTEGRANTES, idGrupo, rol.getId());
								permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
							}
						} //    Cierre del else, en el que no se desconecta del grupo

						// Set after the checks above so that the first disabled home tool sees
						// false and the second sees true.
						if ((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) // Si es una de las herramientas del home, lo mantenemos en blanco
							unaAnulada=true;
					} // Cierre del if si por si esta en la lista de recursos que se puede editar como configurado
				}// Cierre del else de si no esta habilitado

			} // Cierre del for de permisos
		}	// Cierre del for que me arma los permisos del aula

		// In the single-group path the index tools are rebuilt for the aula when inter-commission,
		// otherwise for the commission.
		if (intercomision)  // Si es inter-comisión, el id es el del aula
			idConcreto=idAula;

		controlConfiguracionGral.herramientasDelIndex(idConcreto,estado,idAula);
	 }// Cierre del if de si se por Configuracion General de un Grupo
	 else{  // Sino, se solicita la configuracion de varios grupos

		ControlConfiguracionGralHome controlConfiguracionGral= new ControlConfiguracionGralHome(persistencia);

		// Listing configuration covers groups of the aula that have participants, groups of the
		// aula without participants, and groups without participants in each of its commissions.
		if (deDonde.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO)==0)
		{
			idConcreto=idAula;
			// The lists are joined with addAll without removing duplicates, so a group returned by
			// more than one query is configured more than once.
			grupos= controlGrupo.getGruposDelAula(idAula,estado,false); // Saca los grupos que participan en el aula
			// Saca los grupos del aula madre que no tienen participantes hasta el momento
			grupos.addAll(controlGrupo.getGruposSinParticipantes(idAula,estado, null));
			// con esto recupero todas las comisiones del aula
			Vector comisiones=controlAula.getComisionesDelAula(idAula);

			for (Iterator i=comisiones.iterator();i.hasNext();){
				Comision comision=(Comision)i.next();
				// Agrego los grupos de todos las comisiones del Aula que no tienen participantes
				grupos.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),estado, null));
			}
		}
		else{
			// Inter-commission configuration works at aula level; otherwise only the commission's
			// own groups are taken.
			if (intercomision){
				idConcreto=idAula;
				grupos= controlGrupo.getGruposDelAula(idAula,estado,true);
				grupos.addAll(controlGrupo.getGruposSinParticipantes(idAula,estado, null));
			}
			else{
				grupos= controlGrupo.getGruposSoloDeLaComision(idComision,false,estado); // Saca solo los grupos que participan en la comisión
 				grupos.addAll(controlGrupo.getGruposSinParticipantes(idComision,estado, null));
			}
		}

		// Same rules as the single-group path above, applied to each group in turn with that
		// group's id.
		for (Iterator iter=grupos.iterator();iter.hasNext();){
			 boolean unaAnulada=false;
			 Grupo idGr =(Grupo)iter.next();
			 for (Iterator i = roles.iterator(); i.hasNext();){
				persistencia.dominio.TipoUsuario rol = (persistencia.dominio.TipoUsuario) i.next();
				Hashtable hashtableRecursosPermisos = (Hashtable)hashtableRolRecursosPermisos.get(rol.getNombre());

				String filtroPermAcceso ="aula.id == " + idGr.getId();
				filtroPermAcceso += " & tipoUsuario.id == " + rol.getId();
		    		Vector permisosAccesosDelGrupo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtroPermAcceso);
				// Reset for each role, so the INVITACION and SOLICITUD pairing is counted per role
				// and group.
				unaAnulada=false;
				String permiso="";
				for (Iterator j = permisosAccesosDelGrupo.iterator(); j.hasNext();){
					persistencia.dominio.PermisoAcceso pa = (persistencia.dominio.PermisoAcceso)j.next();

                                          // A missing resource gives null, meaning disabled, as in
                                          // the single-group path.
                                          if(hashtableRecursosPermisos.get(pa.getRecurso().getNombre())!=null)
                                                 permiso=(String)hashtableRecursosPermisos.get(pa.getRecurso().getNombre());
                                          else
                                                 permiso=null;

					if (permiso!=null){  //Nos fijamos si el recurso deberá ser o no configurado (NO hay que confindirlo con el tipo de permiso)
                                                             // Uno o más recursos habilitados que debían estar configurados, ahora estaran o no configurados.
						// Tambíen, permisos de acceso del recurso con tipo de permiso distinto al de la tabla hash
						if (pa.getTipoPermiso().getDescripcion().compareTo(permiso)!=0){// Vemos si es diferente el TipoPermiso
							// Recuperamos el tipo de permiso.
							String filtro2 ="descripcion ==\"" +permiso+"\"";
		   					persistencia.dominio.TipoPermiso tipoPermiso= (persistencia.dominio.TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",filtro2).firstElement();
		   					pa.setTipoPermiso(tipoPermiso);
		                                // Vemos después si es una de las herramientas del home, que se deba conectar con el grupo y configurar
							if (((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) && (tipoPermiso.getDescripcion().compareTo(comun.constantes.TIPO_PERMISOS.NINGUNO)!=0))
							{agregarRecursoConfigurado(idGr.getId(), RECURSOS.GESTION_INTEGRANTES, controlGrupo);
		                                PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.GESTION_INTEGRANTES, idGr.getId(), rol.getId());
							permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
							}
							else{
								if (pa.getRecurso().getNombre().compareTo(RECURSOS.ACTIVIDADES)==0)
								{
									// Si es "ActividadesYCalificacionesDelGrupo", la conectamos con el recurso
									//que dependera de cada tipo de usuario.
									if (esTipoUsuarioIntegranteGrupo(rol.getNombre()))
									{
										// Si es ALUMNO (Tipo Integrante)
										agregarRecursoConfigurado(idGr.getId(), RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, controlGrupo);
										PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idGr.getId(), rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
									}
									else
									{
										// Si es tipo TUTOR
										//En vez de Enviar actividades (que tiene el nombre igual a ActividadesYCalificacionesDelGrupo)
										agregarRecursoConfigurado(idGr.getId(), RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, controlGrupo);
										PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, idGr.getId(), rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
										// Agregamos tb "Crear Actividades" y "Evaluar Actividades"
										agregarRecursoConfigurado(idGr.getId(), RECURSOS.CREAR_ACTIVIDADES, controlGrupo);
										permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CREAR_ACTIVIDADES, idGr.getId(), rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
										agregarRecursoConfigurado(idGr.getId(), RECURSOS.EVALUAR_ACTIVIDADES, controlGrupo);
										permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.EVALUAR_ACTIVIDADES, idGr.getId(), rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
									}

									agregarRecursoConfigurado(idGr.getId(), pa.getRecurso().getNombre(), controlGrupo);
									//Buscamos el permiso de acceso para setearle el tipo de permiso indicado por parametro, si no existe el permiso lo crea
									PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(pa.getRecurso().getNombre(), idGr.getId(), rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
								} // Cierra if Actividades
								else{
									// En vez de "CalificacionesVistaAlumno" le ponemos "CalificacionesVistaTutor" si no es integrante
									if (pa.getRecurso().getNombre().compareTo(RECURSOS.CALIFICACIONES_VISTA_ALUMNO)==0)
									{
										if (esTipoUsuarioIntegranteGrupo(rol.getNombre())){
										// Si es ALUMNO (Tipo Integrante)
											agregarRecursoConfigurado(idGr.getId(), pa.getRecurso().getNombre(), controlGrupo);
											PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(pa.getRecurso().getNombre(), idGr.getId(), rol.getId());
											permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
										}
										else{
											agregarRecursoConfigurado(idGr.getId(), RECURSOS.CALIFICACIONES_VISTA_TUTOR, controlGrupo);
											PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CALIFICACIONES_VISTA_TUTOR, idGr.getId(), rol.getId());
											permisosAccesoGestionIntegr.setTipoPermiso(tipoPermiso);
										}
									} // Cierre if Calificaciones
					  	 		}
							}//Cierre else Actividades
						} // Cierre if si el tipo de permiso era igual al mostrado en el check

                                                    // Siempre aseguramos que el recurso quede como configurado

	                          agregarRecursoConfigurado(idGr.getId(), pa.getRecurso().getNombre(), controlGrupo);

					}
					else{
						// El recurso no esta habilitado, por lo cual lo quitamos como Configurado
					    quitarRecursoConfigurado( idGr.getId(), pa.getRecurso().getNombre()+"-", controlGrupo);

						// Con el anding nos aseguramos que el recurso está dentro de aquellos para configuración
						if (getObjetoPorNombreEnArreglo(pa.getRecurso().getNombre(), RECURSOS.LISTA_DE_RECURSOS_PARA_CONFIGURACION_GRUPO)){
							pa.setTipoPermiso(tipoPermisoNinguno);   //Setemos el permiso para que no puedan acceder
							//Si es una de las herramientas del home, lo desconectamos del grupo
							// lo eliminamos a la inscripcion
							// Las no anuladas hay que ponerlas por defecto
							if (!((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) || !unaAnulada){
								if (pa.getRecurso().getNombre().compareTo(RECURSOS.CALIFICACIONES_VISTA_ALUMNO)==0)
								{
									if (esTipoUsuarioIntegranteGrupo(rol.getNombre())){
		 							// Si es ALUMNO (Tipo usuario Integrante)
										quitarRecursoConfigurado(idGr.getId(), pa.getRecurso().getNombre() + "-", controlGrupo);
										PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(pa.getRecurso().getNombre(), idGr.getId(), rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
									}
									else{
										quitarRecursoConfigurado(idGr.getId(), RECURSOS.CALIFICACIONES_VISTA_TUTOR + "-", controlGrupo);
										PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.CALIFICACIONES_VISTA_TUTOR, idGr.getId(), rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
									}
								}
							    else {
							 	    	if (pa.getRecurso().getNombre().compareTo(RECURSOS.ACTIVIDADES)==0)
									{
										// Si es "ActividadesYCalificacionesDelGrupo", la desconectamos con el recurso
										// que dependera de cada tipo de usuario.
										quitarRecursoConfigurado(idGr.getId(), pa.getRecurso().getNombre() + "-", controlGrupo);

										PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(pa.getRecurso().getNombre(), idGr.getId(), rol.getId());
										permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);

										if (esTipoUsuarioIntegranteGrupo(rol.getNombre())){
				 						// Si es ALUMNO (Tipo usuario Integrante)
											quitarRecursoConfigurado(idGr.getId(), RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES + "-", controlGrupo);
											permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idGr.getId(), rol.getId());
											permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
										}
										else{
				 						// Si es tipo TUTOR (Rol docente)
				 							quitarRecursoConfigurado(idGr.getId(),  RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES + "-", controlGrupo);
											permisosAccesoGestionIntegr= permisoAcceso( RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, idGr.getId(), rol.getId());
											permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
				 							// Quitamos tb "Crear Actividades" y "Evaluar Actividades"
				 							quitarRecursoConfigurado(idGr.getId(), RECURSOS.CREAR_ACTIVIDADES + "-", controlGrupo);
			                                                		permisosAccesoGestionIntegr= permisoAcceso( RECURSOS.CREAR_ACTIVIDADES, idGr.getId(), rol.getId());
											permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
				 							quitarRecursoConfigurado(idGr.getId(), RECURSOS.EVALUAR_ACTIVIDADES + "-", controlGrupo);
											permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.EVALUAR_ACTIVIDADES, idGr.getId(), rol.getId());
											permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
										}
									}
								}
							} // Cierre del if en el que se desconecta del grupo
							else{
								// Si es una de las herramientas del home, lo desconectamos del grupo y lo ponemos por defecto
								// Las no anuladas hay que ponerlas por defecto
								if (((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) && unaAnulada)
								{
									// lo eliminamos a la inscripcion
									quitarRecursoConfigurado(idGr.getId(), RECURSOS.GESTION_INTEGRANTES + "-", controlGrupo);
									PermisoAcceso permisosAccesoGestionIntegr= permisoAcceso(RECURSOS.GESTION_INTEGRANTES, idGr.getId(), rol.getId());
									permisosAccesoGestionIntegr.setTipoPermiso(tipoPermisoNinguno);
								}
							} //    Cierre del else, en el que no se desconecta del grupo

		                    // Same ordering as in the single-group path: set only after the branch
		                    // above has read it.
		                    if ((pa.getRecurso().getNombre().compareTo(RECURSOS.INVITACION)==0) || (pa.getRecurso().getNombre().compareTo(RECURSOS.SOLICITUD)==0)) // Si es una de las herramientas del home, lo mantenemos en blanco
									unaAnulada=true;
						} // Cierre del if si por si esta en la lista de recursos que se puede editar como configurado
					}// Cierre del else de si no esta habilitado
				}// Cierre del for de permisos
			} // Cierre del for de roles
		} // Cierre del for de grupos

		// The listing rebuilds the tools for all groups of the aula; the other paths rebuild the
		// home tools for the aula or commission.
		if(deDonde.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO)==0)
		{
			controlConfiguracionGral.herramientasTodos(idConcreto,estado);
		}
		else{
			controlConfiguracionGral.herramientasDelHome(idConcreto,estado, idAula);
		}
	 } // Cierre del Else de si no es CONFIGURACION_DE_UN_SOLO_GRUPO

	// Always returns the success text; errors from agregarRecursoConfigurado and
	// quitarRecursoConfigurado are returned to this method but ignored here.
	return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;	}



    /**
     * Exact, case-sensitive membership test of rec in recursos; the loop does not stop at the
     * first hit, so the result is the same but every element is compared. A null rec throws on
     * compareTo.
     */
    public boolean getObjetoPorNombreEnArreglo(String rec, String[] recursos) {
        boolean resultado=false;
        for (int i = 0; i<recursos.length;i++)
              if (rec.compareTo(recursos[i])==0)
                    resultado=true;

   return resultado;
    }


    public String agregarRecursoConfigurado(Long idGrupo, String nombreRecurso,ControlGrupo controlGrupo)
    {try{

           Grupo grupo=controlGrupo.getGrupo(idGrupo);
            // The configured list is a string of names each followed by "-", e.g. "Foro-Chat-";
            // the search is a plain substring match, so a name already contained inside a longer
            // configured name counts as present and is not appended.
            if (grupo.getConfigurados().indexOf(nombreRecurso)==-1)
            {   String configurados=grupo.getConfigurados();
                // This result is discarded because Java strings are immutable; only the concat
                // passed to setConfigurados on the next line changes the group.
                configurados.concat(nombreRecurso+"-");
                grupo.setConfigurados(configurados.concat(nombreRecurso+"-"));
            }
         }catch (Exception ex){
                ex.printStackTrace();
                persistencia.rollback();
                return "Error en la Actualización de los Datos";
        }
         return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    public String quitarRecursoConfigurado(Long idGrupo, String nombreRecurso,ControlGrupo controlGrupo)
    {try{

           Grupo grupo=controlGrupo.getGrupo(idGrupo);
            // Callers pass the name with its trailing "-" so that "Foro-" in "Foro-Chat-" is
            // removed as a whole entry; without the dash a name would also match a prefix of a
            // longer name.
            if (grupo.getConfigurados().indexOf(nombreRecurso)!=-1)
            { String configurados=grupo.getConfigurados();
                 // Only the first occurrence is cut out, e.g. removing "Chat-" from
                 // "Foro-Chat-Wiki-" leaves "Foro-Wiki-"; a repeated entry would keep its later
                 // copies.
                 int inicio = configurados.indexOf(nombreRecurso);
                 String primeraParte=configurados.substring(0, inicio);
                 String segundaParte=configurados.substring(inicio+nombreRecurso.length(), configurados.length());
                grupo.setConfigurados(primeraParte.concat(segundaParte));
            }
            }catch (Exception ex){
                ex.printStackTrace();
                persistencia.rollback();
                return "Error en la Actualización de los Datos";
        }
            return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;}

}
