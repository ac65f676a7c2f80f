package server.grupo;

import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.OPCION_AUTOCOMPLETADO;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_EXCLUSION;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Actividad;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.ParticipanteExcluido;
import persistencia.dominio.TipoExclusion;

import server.Control;
import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import server.aula.ControlAula;

import utils.Utils;
import utils.UtilsObjetosDominio;
import utils.mail.EnviarMailGmail;

/**
 * Administra los participantes de los grupos
 **/
public class ControlParticipanteGrupo extends Control
{
    private boolean debug = false;

    public ControlParticipanteGrupo(Persistencia persistencia)
    {
        this.persistencia = persistencia;
    }
    
    public ControlParticipanteGrupo(Connection conexion)
    {
        this.conexionSQL = conexion;
    }

    public ControlParticipanteGrupo(Persistencia persistencia,Connection conexion)
    {
        this.persistencia = persistencia;
        this.conexionSQL = conexion;
    }
    
    
    /**
     * permite restaurar un usuario que ha sido excluido de un grupo
     * @return
     * @throws Exception
     */
  public String restaurarExcluido(Long idExcluido) throws Exception
 {
     // obtengo el objeto a restaurar
     ParticipanteExcluido partExcl = 
             (ParticipanteExcluido)persistencia.getObjectoPorId(ParticipanteExcluido.class.getName(), idExcluido);

     // si el objeto a restaurar es un rechazo de la solicitud, entonces 
     // tambien se necesita enviarle un email al usuario
     if (partExcl.getTipoExclusion().getNombre().compareTo(TIPO_EXCLUSION.RECHAZADO)==0)
     {
         // Crea un objeto ParticipanteComision para integrarlo al grupo
         ParticipanteComision participanteComisionNuevo = 
                 new ParticipanteComision();
         Grupo grupo = partExcl.getGrupo();
         ControlGrupo controlGrupo = new ControlGrupo(persistencia);
         
         participanteComisionNuevo.setTipoUsuario(controlGrupo.getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO));
         participanteComisionNuevo.setComision(grupo);
         // Participante
         participanteComisionNuevo.setParticipante(partExcl.getParticipante());
         // Lo persiste
         persistencia.hacerPersistente(participanteComisionNuevo);
         
         // Clearing the configuration id here matches every other method in this class that adds
         // members: each one sets it to null after persisting the new ParticipanteComision, while
         // the emptying methods set it to an aula or comision id instead.
         grupo.setIdEnConfiguracion(null);
       
         // le genero a esta persona todas las notas en blanco
         // de las actividades grupales, 
         // para ello tengo que obtener todas las actividades grupales 
         // del grupo al que voy a integrarlo
         ControlActividadesGrupo controlActividadesGrupo =
            new ControlActividadesGrupo(persistencia);
         ControlActividades controlActividades = 
             new ControlActividades(persistencia);

        // Blank notes are created only for the group activities that exist at this moment, so the
        // restored member has a Nota for each of them. Activities added later get no note from
        // this method.
        Vector actividGrupo = 
            controlActividadesGrupo.getActividadesGrupalesDelGrupo(grupo.getId(),null,false,null);
         for (Iterator i = actividGrupo.iterator(); i.hasNext(); )
            {
                // obtengo la actividad
                Actividad activ = (Actividad)i.next();
                // genero la nota
                Nota nota = new Nota();
                // se pone la actividad, la persona y el estado de la nota
                nota.setActividad(activ);
                nota.setPersona(participanteComisionNuevo.getParticipante().getPersona());
                // Every generated note starts in the state returned by getEstadoAulaCerrada,
                // whatever the current state of the activity is.
                nota.setEstadoNota(controlActividades.getEstadoAulaCerrada());
                
                persistencia.hacerPersistente(nota);
            }      
         
         // le envio un email avisando la restauracion
         EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
         // The mail is sent only for exclusions of type RECHAZADO, and it goes out after the
         // membership and notes have been persisted. If sending throws, the exception propagates
         // and the ParticipanteExcluido is not deleted.
         enviarMailGmail.enviandoMail(true,partExcl.getParticipante().getPersona().getEmail(),
                 TEXTOS.ASUNTO_RESTAURACION_RECHAZO_MAIL_DE_SOLICITUD,
                 TEXTOS.CUERPO_RESTAURACION_RECHAZO_MAIL_DE_SOLICITUD,
                 "","");
     }
     // borro
     persistencia.deletePersistente(partExcl);
     // Every other exclusion type (CURIOSO, PROHIBIDO and so on) falls through to this point with
     // no membership created: the exclusion record is simply deleted. A null idExcluido or an
     // unknown id makes partExcl null and fails with a NullPointerException before anything else
     // runs.
     return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;    
 }
        
 /**
  *  integra un grupo por autoinscripcion
  * @param idGrupo
  * @param idPersona
  * @param idAulaOComision
  * @param inter
  * @return
  * @throws Exception
  */
  public String autoinscripcionComun(Long idGrupo,Long idPersona,
            Long idAulaOComision, boolean inter, String tipoUsuario) throws Exception
 {
     ControlAula controlAula = new ControlAula(persistencia);
      ControlGrupo controlGrupo = new ControlGrupo(persistencia);
     // Obtiene al participante
     Participante participante = null;
     Grupo grupo = null;
     grupo = 
             (Grupo)persistencia.getObjectoPorId(Grupo.class.getName(), idGrupo);
     
     // When inter is true, idAulaOComision is taken as an aula id; otherwise it is a comision id,
     // and the Participante is reached through its ParticipanteComision in that comision.
     if (inter)
       participante = controlAula.getParticipante(idAulaOComision,idPersona);
     else
       participante = controlAula.getParticipanteComision(idAulaOComision,idPersona).getParticipante();
      
     // The member count is read before the new ParticipanteComision is persisted. An empty group
     // therefore makes the first person LIDER and ignores tipoUsuario; later joiners get
     // tipoUsuario.
     ParticipanteComision participanteComisionNuevo = new ParticipanteComision();
     // El primero sera lider por autoinscripcion
     if (grupo.getParticipanteComisiones().size() == 0)
       participanteComisionNuevo.setTipoUsuario(controlGrupo.getTipoUsuario(TIPO_USUARIOS.LIDER));
     else
        participanteComisionNuevo.setTipoUsuario(controlGrupo.getTipoUsuario(tipoUsuario));
   
     participanteComisionNuevo.setComision(grupo);
     // Participante
     participanteComisionNuevo.setParticipante(participante);
     // Lo persiste
   persistencia.hacerPersistente(participanteComisionNuevo);   
  
     grupo.setIdEnConfiguracion(null);
    return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
 }   
  
  /**
   * Lleva a cabo la autoincripcion de forma dirigida.
   * @param idPersona
   * @param idAula
   * @param idComision
   * @param inter
   * @param temasElegidos (principal y alternativo)
   * @param obser
   * @return Long con la clave del grupo en el cual se integro
   * o -1, sino encontro grupo
   * @throws Exception
   */
  public Long autoinscripcionDirigida(Long idPersona,
            Long idAula, Long idComision, boolean inter,
                String[] temasElegidos, String obser) throws Exception
  {
     ControlGrupo controlGrupo = new ControlGrupo(persistencia);
     ControlAula controlAula = new ControlAula(persistencia);
     
     // Obtiene al participante
     Participante participante = null;
     Vector grupos = null;
     // Directed enrolment always resolves the participant through the comision, even when inter is
     // true. The inter parameter is not read in this method.
     participante = controlAula.getParticipanteComision(idComision,idPersona).getParticipante();
     grupos = controlGrupo.getGruposComisionTema(idAula,idComision,temasElegidos);
    
     // obtengo el grupo con mas lugares libres, pero que tenga cupo
     Grupo grupoLimitado = null;
     Grupo grupoSinLimite = null;
       // Groups that are already full, or that already contain this person, are skipped. Among the
       // rest, the best limited group and the best unlimited group are tracked separately by free
       // places. For example, limits of 5 and 6 with 3 members each give 2 and 3 free places, so
       // the group of 6 wins. A tie keeps the group seen first.
       for(Iterator i = grupos.iterator(); i.hasNext();) 
      {
        Grupo grupo = (Grupo)i.next();
     	if (grupo.getParticipanteComisiones().size() < grupo.getMaxCantIntegr().intValue() &&
															!personaEsIntegranteDelGrupo(grupo.getId(), idPersona)) {
                // 999 indica un grupo sin limite de integrantes
                if (grupo.getMaxCantIntegr().intValue()==CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION) {
                	// For an unlimited group the free-place count is 999 minus its members, so the
                	// comparison comes down to picking the group with the fewest members.
                	if (grupoSinLimite==null || ((grupo.getMaxCantIntegr().intValue()-grupo.getParticipanteComisiones().size())>
							(grupoSinLimite.getMaxCantIntegr().intValue()-grupoSinLimite.getParticipanteComisiones().size())))
							grupoSinLimite = grupo;
				}
				else {
					if (grupoLimitado==null || ((grupo.getMaxCantIntegr().intValue()-grupo.getParticipanteComisiones().size())>
												(grupoLimitado.getMaxCantIntegr().intValue()-grupoLimitado.getParticipanteComisiones().size())))
						grupoLimitado = grupo;
				}
		}
      }
     // si no encontro ninguno, entonces retorno -1
     if (grupoLimitado==null && grupoSinLimite==null)
        return new Long(-1);

    // integro en ese grupo, como participante comun
     // Crea un objeto ParticipanteComision para integrarlo al grupo
     ParticipanteComision participanteComisionNuevo = new ParticipanteComision();
     // Si hay una observacion, ponemos
     if (obser!=null)
         participanteComisionNuevo.setObservacion(obser);
     
     // If both kinds of group qualify, the unlimited one is chosen only when it has strictly fewer
     // members than the chosen limited group. On a tie the limited group is kept.
     if (grupoLimitado==null)
     	grupoLimitado = grupoSinLimite;
	else {
		if (grupoSinLimite!=null && 
						(grupoSinLimite.getParticipanteComisiones().size() <grupoLimitado.getParticipanteComisiones().size()))
			grupoLimitado = grupoSinLimite;
	} 
         
     // El primero sera lider por autoinscripcion, el resto como comunes
     if (grupoLimitado.getParticipanteComisiones().size() == 0)
       participanteComisionNuevo.setTipoUsuario(controlGrupo.getTipoUsuario(TIPO_USUARIOS.LIDER));
     else
        participanteComisionNuevo.setTipoUsuario(controlGrupo.getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE));
         
     participanteComisionNuevo.setComision(grupoLimitado);
     // Participante
     participanteComisionNuevo.setParticipante(participante);
     // Lo persiste
     persistencia.hacerPersistente(participanteComisionNuevo);
   // The group id is returned so the caller knows where the person landed. When no group
   // qualifies, the method returns -1 before anything is persisted.
   grupoLimitado.setIdEnConfiguracion(null);  
     // retorno la clave del grupo
     return grupoLimitado.getId();     
  }
  
  /**
   * registra una persona como curiosa para un grupo
   */
  public String atraparCurioso(Grupo grupo, Participante participante)
  {
    // Unlike most methods here, this one catches its own failures. It rolls back and returns an
    // error text instead of throwing, so callers must check the returned string.
    try
    {
      // crea como excluido al participante por curioso
      ParticipanteExcluido participanteCurioso = new ParticipanteExcluido();
      /// obtiene el tipo exclusion de curiosas
      TipoExclusion tipoExclusion = (TipoExclusion)persistencia.getObjectosPorClaseYFiltro(TipoExclusion.class.getName(),
                                        "nombre ==\""+ TIPO_EXCLUSION.CURIOSO+"\"").elementAt(0);
      // completo los datos
      participanteCurioso.setFechaAltaExclusion(Utils.hoySqlDate());
      // The first-access and last-access dates both start as today. actualizarCurioso later moves
      // only the last-access date.
      participanteCurioso.setFechaUltimoAcceso(Utils.hoySqlDate());
      // completo el participante
      participanteCurioso.setParticipante(participante);
      // completo el grupo
      participanteCurioso.setGrupo(grupo);
      // completo el tipo exclusion
      participanteCurioso.setTipoExclusion(tipoExclusion);
      // persisto
      persistencia.hacerPersistente(participanteCurioso);
      return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;    
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      persistencia.rollback();
      return "Error en la Actualización de los Datos";    
    }
  }
  
  /**
   * actualizado el dato de último acceso del curioso
   * @param participanteCurioso
   * @return
   */
  public String actualizarCurioso(ParticipanteExcluido participanteCurioso)
  {
    try
    {
      // Only the field on the given object is changed; this method makes no persist call itself. A
      // null argument raises a NullPointerException, which is caught and answered with a rollback
      // and the error text.
      participanteCurioso.setFechaUltimoAcceso(Utils.hoySqlDate());
      return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;          
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      persistencia.rollback();
      return "Error en la Actualización de los Datos";    
    }
  }

 /**
  * Vacia todos los grupos del aula
  * @param idAula
  * @throws Exception
  */
 public String vaciarGruposDelAula(Long idAula, String estado) throws Exception
  { 
    ControlGrupo controlGrupo = new ControlGrupo(persistencia);
    
    // The visible or requested groups of the aula are collected first, and then the groups of each
    // of its comisiones are added to the same Vector. A group returned by both queries is
    // processed twice.
    Vector grupos = controlGrupo.getGruposDelAula(idAula,estado,false);
    // obtengo las comisiones del aula por si tengo grupos dentro de ella
    ControlAula controlAula = new ControlAula(persistencia);
    Vector comisiones = controlAula.getComisionesDelAula(idAula);
    for(Iterator i = comisiones.iterator();i.hasNext();)
    {
     Comision comision = (Comision)i.next(); 
     grupos.addAll(controlGrupo.getGruposDeLaComision(comision.getId(),null,estado));
    }
    // ahora itero sobre todos los grupos
  for(Iterator iter = grupos.iterator(); iter.hasNext();)
    {
      Grupo grupo = (Grupo)iter.next();
    // Before its members are deleted, an intercomision group records the aula id as its
    // configuration id, and any other group records the id of its comision.
    if (grupo.getIntercom())
       grupo.setIdEnConfiguracion(idAula);
    else
       grupo.setIdEnConfiguracion(controlGrupo.getComisionDelGrupo(grupo.getId()).getId());
      // Members are deleted while the group's own collection is being iterated. Each
      // deletePersistente call goes through the persistence layer and does not remove the element
      // from the Java collection directly.
      for (Iterator iter2 = grupo.getParticipanteComisiones().iterator();iter2.hasNext();)
         {
           ParticipanteComision pc = (ParticipanteComision)iter2.next();
           persistencia.deletePersistente(pc);
         }
    }
    return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA; 
  }
 
 /**
  * Vacia el grupo dado
  * @param idGrupo
  * @throws Exception
  */
 public String vaciarGrupo(Long idGrupo) throws Exception
  {   
    ControlGrupo controlGrupo = new ControlGrupo(persistencia);
    
    Grupo grupo = controlGrupo.getGrupo(idGrupo);
    
    // For an intercomision group the aula is read from its first member. This needs at least one
    // member; on an empty group, next() throws NoSuchElementException.
    if (grupo.getIntercom())
       grupo.setIdEnConfiguracion(((ParticipanteComision)grupo.getParticipanteComisiones().iterator().next()).getParticipante().getAula().getId());
    else
       grupo.setIdEnConfiguracion(controlGrupo.getComisionDelGrupo(grupo.getId()).getId());
    // Every ParticipanteComision of the group is deleted, including the leader's.
    for (Iterator iter2 = grupo.getParticipanteComisiones().iterator();iter2.hasNext();)
         {
           ParticipanteComision pc = (ParticipanteComision)iter2.next();
           persistencia.deletePersistente(pc);
         }
    return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA; 
  }
 
/**
 * Empties every group of the comision, recording in each one the id it is configured for. The
 * estado argument is not used by this method.
 */
public String vaciarGruposDeLaComision(Long idComision, String estado) throws Exception
 { 
    // para todos los grupos de la comision los borro
    Vector grupos = new Vector();
    
    ControlGrupo controlGrupo = new ControlGrupo(persistencia);
    // obtengo todos los grupos de la comision
    grupos =  controlGrupo.getGruposSoloDeLaComision(idComision,false,false);
    // inicializo los grupos
  for(Iterator iter = grupos.iterator(); iter.hasNext();)
    {
      Grupo grupo = (Grupo)iter.next();
      
      // Intercomision groups take the aula of their first member, so an empty intercomision group
      // here fails with NoSuchElementException. Other groups record idComision.
      if (grupo.getIntercom())
        grupo.setIdEnConfiguracion( ((ParticipanteComision)grupo.getParticipanteComisiones().iterator().next()).getParticipante().getAula().getId());
    else
         grupo.setIdEnConfiguracion(idComision);
     
  // borro todos los integrantes
  
    for (Iterator iter2 = grupo.getParticipanteComisiones().iterator();iter2.hasNext();)
         {
           ParticipanteComision pc = (ParticipanteComision)iter2.next();
           persistencia.deletePersistente(pc);
         }
    }
 return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA; 
}

 /**
  * Obtiene los objetos ParticipanteExcluido del grupo dado
  * @param idGrupo
  * @param tipoExclusion
  * @return
  * @throws Exception
  */
 public Vector getParticipantesExcluidosDelGrupo(Long idGrupo, String tipoExclusion) throws Exception
{
   // Filters are built by string concatenation. A text value containing a double quote would
   // change the query.
   String filtro = "grupo.id == "+idGrupo; 
   if (tipoExclusion!= null)
      filtro += " & tipoExclusion.nombre ==\""+tipoExclusion+"\"";
	// The empty string means no ordering. A null tipoExclusion returns every exclusion of the
	// group.
	return persistencia.getObjectosPorClaseYFiltro(ParticipanteExcluido.class.getName(), 
														"",filtro,null);
}
 
 public ParticipanteExcluido participanteEsExcluidoDelGrupo(Long idGrupo, Long idPersona, String exclusion)
                throws Exception
{
 Vector resultado = new Vector();
 
 String filtro = "participante.persona.id == "+idPersona;
 filtro += " & grupo.id == "+idGrupo;
 filtro += " & tipoExclusion.nombre ==\""+exclusion+"\"";
 
 resultado = persistencia.getObjectosPorClaseYFiltro(ParticipanteExcluido.class.getName(), 
												"participante.persona.nombre",filtro,null);
 // If there are several matching exclusions, only the first one, in order of the person's name, is
 // returned. When nothing matches, the method returns null.
 if(resultado.isEmpty()) return null;
 
 else return (ParticipanteExcluido)resultado.elementAt(0);	
}

 
 /**
  * Verifica si la persona es integrande del grupo
  * @param idGrupo
  * @param idPersona
  * @return
  * @throws Exception
  */
 public boolean personaEsIntegranteDelGrupo(Long idGrupo, Long idPersona) throws Exception
 {
 Vector resultado = new Vector();
 
 String filtro = "persona.id == "+idPersona;
 // The variable declared in vars is bound by contains, so the query matches only participants who
 // have a ParticipanteComision in this group.
 filtro += " & participanteComisiones.contains(participanteComision) ";
 filtro += " & participanteComision.comision.id == "+idGrupo;
 
 String vars = "persistencia.dominio.ParticipanteComision participanteComision";
 resultado = persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(), 
												"persona.nombre",filtro,vars);
 if(resultado.isEmpty()) return false;
 
 else return true;	
}
 
 public Vector getPersonaRolGrupo(Long idGrupo, String rol) throws Exception
 {
	 String filtro = "comision.id == "+idGrupo;
	 // A null rol returns every ParticipanteComision of the group, whatever its user type.
	 if (rol != null)
	   filtro += " & tipoUsuario.nombre ==\""+rol+"\"";
	 
	 return
			 persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),"",filtro,null);
 }
 
 
 public Participante getParticipante(Long idParticipante) throws Exception
	{
		return (Participante)persistencia.getObjectoPorId(Participante.class.getName(),idParticipante);
	}
 
 /**
  * Obtiene los participantes con el tipo de usuario en el aula dada.
  * Si el objeto Participante tiene como dato datos personales 
  * (es hijo de Persona)que persona es participante.  
  *
  * @param idAula Id del objeto Aula
  * @param tipoUsuario Tipo de usuario
  * @return Vector de objetos Participante
  * @throws Exception
  */
 public Vector getParticipanteAulaConTipoDeUsuario(Long idAula, 
												String tipoUsuario) throws Exception
 {
	 String filtro = "aula.id == "+idAula;
	 // Only participants that have a linked persona are returned, and they are ordered by surname.
	 filtro += " & persona != null ";
     filtro += " & tipoUsuario.nombre == \""+tipoUsuario+"\"";

	 return
			 persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(),
						 "persona.apellido",filtro);
 }
 
 
 /**
  * Obtiene los participantes con el tipo de usuario en el aula dada.
  * Si el objeto Participante tiene como dato datos personales 
  * (es hijo de Persona)que persona es participante.  
  * Dependiendo del criterio de asignacion elige uno u otro orden.
  *
  * @param idAula Id del objeto Aula
  * @param tipoUsuario Tipo de usuario
  * @return Vector de objetos Participante
  * @throws Exception
  */
public Vector getParticipanteAulaConTipoDeUsuario(Long idAula, 
                                                String tipoUsuario,
                                                String opcion) throws Exception {
  String filtro = "aula.id == " + idAula;
  filtro += " & persona != null ";
  filtro += " & tipoUsuario.nombre == \"" + tipoUsuario + "\"";

  // al azar se aproxima ordenando por la calle
  String ordenarPor = "persona.apellido";
  // A null opcion throws a NullPointerException here. An unrecognised value keeps the order by
  // surname. AL_AZAR is only approximated by ordering by street.
  if (opcion.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR) == 0) 
    ordenarPor = "persona.calle";
   else if (opcion.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE) == 0) 
    ordenarPor = "persona.apellido";
   else if (opcion.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE) == 0) 
    ordenarPor = "persona.ciudad.nombre";
  else if (opcion.compareTo(OPCION_AUTOCOMPLETADO.EDADES) == 0) 
    ordenarPor = "persona.fechaNacimiento";
  
  return
     persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(),
         ordenarPor,filtro);
}
 
/**
 * Obtiene un vector de Participantes alumnos del aula dada que pueden integrar el grupo dado:
 * excluye a los integrantes del grupo, a los prohibidos en el y a los integrantes
 * de los otros grupos visibles, segun permitan multigrupos
* */


  public Vector getParticipantesDelAulaPosiblesAIntegrarEnElGrupoIntercomision(Long idAula, Grupo grupo)
                                                                                           throws Exception
  {
	  ControlGrupo controlGrupo = new ControlGrupo(persistencia);
    //Obtengo los participantes del aula
      Vector alumnosDelAula = getParticipanteAulaConTipoDeUsuario(idAula, TIPO_USUARIOS.ALUMNO);
    
      //obtengo todos los grupos del aula que se encuentren en estado visible
      Vector grupos = controlGrupo.getGruposDelAula(idAula,ESTADO_GRUPOS.VISIBLE,false);
      //elimina el grupo dado del vector de grupos
      UtilsObjetosDominio.eliminarObjetoAVector(grupo, grupos);
      
      //obtiene los participantes que no pueden estar en ese grupo
      Vector participantesImposiblesDeIntegrar = new Vector();
      
      //integrantes del grupo dado
      for (Iterator i = grupo.getParticipanteComisiones().iterator(); i.hasNext(); )
      {
      		ParticipanteComision pc = (ParticipanteComision)i.next();
      		participantesImposiblesDeIntegrar.add(pc.getParticipante());
      }
		  // If the given group does not allow multigroups, members of every other visible group
		  // are excluded. If it does allow them, only members of groups that themselves forbid
		  // multigroups are excluded.
		  if (!grupo.getMultiGrupos()) {
			  for (Iterator i = grupos.iterator(); i.hasNext(); )

			  {
				  //obtego el grupo            
				  Grupo gr = (Grupo)i.next();

				  //obtengo los participantes
				  for (Iterator j = gr.getParticipanteComisiones().iterator(); j.hasNext(); )
				  {
					  ParticipanteComision pc = (ParticipanteComision)j.next();
					  participantesImposiblesDeIntegrar.add(pc.getParticipante());
				  }
			  }
		  }
		  else {
			  for (Iterator i = grupos.iterator(); i.hasNext(); )

			  {
				  //obtego el grupo            
				  Grupo gr = (Grupo)i.next();
				  if (!gr.getMultiGrupos()) {
					  //obtengo los participantes
					  for (Iterator j = gr.getParticipanteComisiones().iterator(); j.hasNext(); )
					  {
						  ParticipanteComision pc = (ParticipanteComision)j.next();
						  participantesImposiblesDeIntegrar.add(pc.getParticipante());
					  }
				  }
			  }
		  }
      // participantes prohibidos en el grupo
      Vector prohibidos = getParticipantesExcluidosDelGrupo(grupo.getId(),TIPO_EXCLUSION.PROHIBIDO);
      // Participants with a PROHIBIDO exclusion on this group are removed as well. The result is
      // the aula's students minus everyone collected in participantesImposiblesDeIntegrar.
      for (Iterator i = prohibidos.iterator(); i.hasNext(); )
      {
      	ParticipanteExcluido exclu = (ParticipanteExcluido)i.next();
      	participantesImposiblesDeIntegrar.add(exclu.getParticipante());
      }
      
      // obtengo el resto de integrantes del aula que pueden conformar un grupo
      return UtilsObjetosDominio.resta(alumnosDelAula,participantesImposiblesDeIntegrar);
  }
 
 public Vector getParticipantesComision(Long idComision, 
							 String tipoUsuario) throws Exception
 {													
	 String filtro = " participanteComisiones.contains(participanteComision)"+
					" & participanteComision.comision.id == "+idComision+
					" & persona != null ";
	 filtro += " & tipoUsuario.nombre == \""+tipoUsuario+"\"";
	 // Unlike personaEsIntegranteDelGrupo, this variable declaration uses the unqualified class
	 // name.
	 String vars = "ParticipanteComision participanteComision";
	 return persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(),
			 			 "persona.apellido",filtro,vars);
 }
 

 /**
  * Obtiene los integrantes del grupo dado
  * @param idGrupo
  * @return Vector de ParticipanteComision
  * @throws Exception
  */
 public Vector getIntegrantesDelGrupo(Long idGrupo) throws Exception
 {													
	 // Members without a persona are left out. The result is a Vector of ParticipanteComision
	 // objects, not Participante objects.
	 String filtro = "comision.id == "+idGrupo+" & participante.persona != null ";
	 
	 return persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),
			 "participante.persona.apellido",filtro,null);
 }
 
 	

 public Vector getParticipantesComision(Long idComision, 
												String tipoUsuario, 
												String opcion) throws Exception
 {													
	String filtro = " participanteComisiones.contains(participanteComision)"+
				" & participanteComision.comision.id == "+idComision+
				" & persona != null ";
	filtro += " & tipoUsuario.nombre == \""+tipoUsuario+"\"";
	String vars = "ParticipanteComision participanteComision";
    // al azar se aproxima ordenando por la calle
    String ordenarPor = "persona.apellido";
    // The order options follow the same rules as getParticipanteAulaConTipoDeUsuario: a null
    // opcion throws, and any unknown value orders by surname.
    if (opcion.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR) == 0) 
      ordenarPor = "persona.calle";
    else if (opcion.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE) == 0) 
      ordenarPor = "persona.apellido";
    else if (opcion.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE) == 0)
     ordenarPor = "persona.ciudad.nombre";
    else if (opcion.compareTo(OPCION_AUTOCOMPLETADO.EDADES) == 0) 
      ordenarPor = "persona.fechaNacimiento";
   
    return
             persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(),
                   ordenarPor,filtro,vars);
 }
 
 /**
	 * Obtiene los participantes alumnos de la comisión dada que pueden integrar el grupo dado:
	 * excluye a los integrantes del grupo, a los prohibidos en el y a los integrantes
	 * de los otros grupos visibles, segun permitan multigrupos
	 * @param idComision
	 * @param grupo
	 * @return
	 * @throws Exception
	 */
	  public Vector getParticipantesDeLaComisionPosiblesAIntegrarEnElGrupoComision(Long idComision, Grupo grupo)
                throws Exception
  {
		  ControlGrupo controlGrupo = new  ControlGrupo(persistencia);
      //Obtengo los participantes de la comision
      Vector alumnosDeLaComision = getParticipantesComision(idComision, TIPO_USUARIOS.ALUMNO);
      //obtengo todos los grupos de la comision que se encuentren en estado visible
      Vector grupos = controlGrupo.getGruposDeLaComision(idComision,null, ESTADO_GRUPOS.VISIBLE);
      //elimina el grupo dado del vector de grupos
      UtilsObjetosDominio.eliminarObjetoAVector(grupo, grupos);
      
      //obtiene los participantes que no pueden estar en ese grupo
      Vector participantesImposiblesDeIntegrar = new Vector();

      //integrantes del grupo dado
      for (Iterator i = grupo.getParticipanteComisiones().iterator(); i.hasNext(); )
      {
      		ParticipanteComision pc = (ParticipanteComision)i.next();
      		participantesImposiblesDeIntegrar.add(pc.getParticipante());
      }
			if (!grupo.getMultiGrupos()) {
				for (Iterator i = grupos.iterator(); i.hasNext(); )

				{
				  //obtego el grupo            
				  Grupo gr = (Grupo)i.next();

				  //obtengo los participantes
				  for (Iterator j = gr.getParticipanteComisiones().iterator(); j.hasNext(); )
				  {
					  ParticipanteComision pc = (ParticipanteComision)j.next();
					  participantesImposiblesDeIntegrar.add(pc.getParticipante());
				  }
				}
			}
			else {
				for (Iterator i = grupos.iterator(); i.hasNext(); )

				{
				  //obtego el grupo            
				  Grupo gr = (Grupo)i.next();
				  if (!gr.getMultiGrupos()) {
						//obtengo los participantes
						for (Iterator j = gr.getParticipanteComisiones().iterator(); j.hasNext(); )
				  		{
					  		ParticipanteComision pc = (ParticipanteComision)j.next();
					  		participantesImposiblesDeIntegrar.add(pc.getParticipante());
				  		}
					}
				}
			}

      // participantes prohibidos en el grupo
      Vector prohibidos = getParticipantesExcluidosDelGrupo(grupo.getId(),TIPO_EXCLUSION.PROHIBIDO);
      for (Iterator i = prohibidos.iterator(); i.hasNext(); )
      {
      	ParticipanteExcluido exclu = (ParticipanteExcluido)i.next();
      	participantesImposiblesDeIntegrar.add(exclu.getParticipante());
      }
      // obtengo el resto de integrantes de la comision que pueden conformar un grupo
      return UtilsObjetosDominio.resta(alumnosDeLaComision,participantesImposiblesDeIntegrar);
  }

    public Vector getGruposDelParticipante(Long idParticipante) throws Exception
    {
        String filtro = " participanteComisiones.contains(participanteComisionGrupo) "+
                        "& participanteComisionGrupo.participante.id == "+idParticipante;
    String vars = "ParticipanteComision participanteComisionGrupo";

    return persistencia.getObjectosPorClaseYFiltro(Grupo.class.getName(),
                                                              "nombre", filtro, vars);
    }

/**
 * obtiene los grupos del participante, indicando si estan en determinado estado
 * @param idParticipante
 * @param estado
 * @return
 * @throws Exception
 */
  public Vector getGruposDelParticipanteEnEstado(Long idParticipante,String estado) throws Exception
  {
    String filtro = " participanteComisiones.contains(participanteComisionGrupo) & "+
                    "participanteComisionGrupo.participante.id == "+idParticipante;
    if (estado!=null)
    {
	// Asking for VISIBLE also matches NO_VISIBLE groups. A null estado returns every group that is
	// not ELIMINADO.
	if(estado.compareTo(ESTADO_GRUPOS.VISIBLE)==0)
		filtro += " & (estadoGrupo.descripcion == \""+estado+"\"" +
						" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
	else 
    	filtro += " & estadoGrupo.descripcion == \""+estado+"\"";
    }
    else
      filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"";
    String vars = "ParticipanteComision participanteComisionGrupo";
    return persistencia.getObjectosPorClaseYFiltro(Grupo.class.getName(),
                                                              "nombre", filtro, vars);
  }

  
  public Boolean getParticipantePuedeIntegrarseAOtroGrupo(Long idParticipante) throws Exception
  {
    String filtro = " participanteComisiones.contains(participanteComisionGrupo) "+
                        "& participanteComisionGrupo.participante.id == "+idParticipante;
    String vars = "ParticipanteComision participanteComisionGrupo";

    Vector grupos = persistencia.getObjectosPorClaseYFiltro(Grupo.class.getName(),
                                                              "nombre", filtro, vars);
    
  	// A single group without multigroups is enough to return FALSE. A participant in no group at
  	// all gets TRUE.
  	for (Iterator i = grupos.iterator(); i.hasNext();)
    {
    	Grupo grupo = (Grupo)i.next();
    	if (!grupo.getMultiGrupos())
    	  return Boolean.FALSE;
    }
    return Boolean.TRUE;
  }
  
public boolean esParticipanteDelGrupo(Long idGrupo, Long idParticipante)
                                                               throws Exception
{
  Vector resultado = new Vector();
  String filtro = "participante.id == "+idParticipante+" & comision.id == "+idGrupo;
  resultado = persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(), 
                                                 "participante.persona.nombre", filtro, null);
  return !resultado.isEmpty();
}
  
  
public ParticipanteComision getObjetoParticipanteGrupo(Long idGrupo, Long idParticipante)
                                                               throws Exception
{
  String filtro = "comision.id == "+idGrupo;
  filtro += " & participante.id == "+idParticipante;
  // firstElement throws NoSuchElementException when the participant is not in the group. Use
  // esParticipanteDelGrupo first if membership is not certain.
  return (ParticipanteComision)persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(), 
                                                 "", filtro, null).firstElement();
}
  

}
