package server.actividades;

import cliente.pagina.Pagina;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;

import java.io.File;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.ValorCalificacion;

import server.Control;
import server.aula.ControlAula;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.general.ControlGeneral;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;
import server.multiplesAdjuntos.ControlVersionado;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Server-side operations on activity submissions (Nota) and their individual grading record
 * (CalificacionActividad). Every public method catches its own exceptions and passes them to
 * Utils.generarExcepcion, so callers see a failure only through whatever that utility does.
 */
public class ControlActividades extends Control
{
    
    /**
     * Stores a tutor's text feedback for one person's activity, creating the Nota and its
     * individual grading record if they do not exist yet. Always returns an empty string.
     */
    public String agregarDevolucionTexto(Long idPersona,Long idActividad, String devolucionTexto) throws Exception {
		   
    		try
    		{
    			 Nota nota = getNota(idPersona,idActividad);
    			 // Unlike the other creation paths, this Nota is created without an estado.
    			 if (nota == null){
    				 Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad);
    				 Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
    				 nota = new Nota();  
    				 nota.setActividad(actividad);
	
                     nota.setPersona(persona);
    				 persistencia.hacerPersistente(nota);
	 			}
    			 if(nota.getCalificacionIndividual()!=null){ 
    			  CalificacionActividad calif =  nota.getCalificacionIndividual();
    			  calif.setDevolucionTexto(devolucionTexto);
    			  calif.setFechaDevolucion(Utils.hoySqlDate()); 
    			  // An empty feedback text is stored as null rather than "", so an empty
    			  // submission clears any earlier feedback.
    			  if(devolucionTexto.compareTo("")==0)//no hay texto
    			  {
    				  calif.setDevolucionTexto(null);
    			  }
    			 } else
    			 {
    				 
    				 CalificacionActividad calif =  new CalificacionActividad();
    				 calif.setDevolucionTexto(devolucionTexto);
    				 calif.setFechaDevolucion(Utils.hoySqlDate());                
    				 // Same rule as above: an empty feedback text is stored as null.
    				 if(devolucionTexto.compareTo("")==0){ 
    				  calif.setDevolucionTexto(null);
    			     }
    				 // The grading record is persisted before it is linked to the Nota, so the
    				 // Nota points to a stored object.
    				 persistencia.hacerPersistente(calif);
    				 nota.setCalificacionIndividual(calif);
    			 }
    			
    		} catch (Exception ee) {
                Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"agregarDevolucionTexto");
            }
    		
    		return "";
	}
    
    /**
     * Attaches a tutor's feedback file to one person's activity, creating the Nota in the closed
     * state if it is missing. Only the first element of archivos is stored. Always returns an
     * empty string.
     */
    public String adjuntarDevolucion(Long idPersona,Long idPersonaTutor,Long idActividad, Vector archivos,String pathArchivoAbsoluto, String eliminarAdjunto) throws Exception
	{
	
	    try
	    {
	        Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad);
	        Persona personaTutor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersonaTutor);
	        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
    
	        //Verifica si existe la nota
	        Nota nota = getNota ( idPersona,idActividad);
	        if (nota == null)
		           {
		            nota = new Nota();  
		            nota.setEstadoNota(getEstadoAulaCerrada());
		            nota.setActividad(actividad);
		            nota.setPersona(persona);
		            persistencia.hacerPersistente(nota);
		           }  
	        CalificacionActividad calif = obtenerCalificacionIndividual(nota);
	        calif.setAutorDevolucion(personaTutor);
	        calif.setFechaDevolucion(Utils.hoySqlDate()); 
	     
	        // Only the exact value "SI" removes the existing feedback file. Any other value, or
	        // null, keeps it, and a newly uploaded file then replaces the link anyway.
	        if(eliminarAdjunto != null && eliminarAdjunto.compareTo("SI") == 0)/*El profesor borra el adjunto y coloca uno en su lugar*/
	       	{
	       			if (calif.getArchivoDevolucion() != null)
	       			{
	       				 Archivo archivo = calif.getArchivoDevolucion();
	       				 // The link is cleared before the Archivo is deleted, so the grading
	       				 // record never points to a deleted object.
	       				 calif.setArchivoDevolucion(null);//elimino el archivo de la actividad
	       				 if (archivo != null)//es una actividad con archivo asociado
	       					 persistencia.deletePersistente(archivo);
	       			}
	       	}
	        
	        if(archivos.size()>0) //solamente un archivo
	        {  
	        	 ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
	           	 Vector resultados = controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos,nota.getPersona(),pathArchivoAbsoluto,ARCHIVO_DE.ACTIVIDAD_DEVOLUCION);         
	           	 // Element 0 of the result is the stored Archivo. Element 1 is a boolean flag sent
	           	 // as a string, and its parsed value is not used here.
	           	 Archivo archivo = (Archivo) resultados.elementAt(0);
	           	 Boolean.parseBoolean((String)resultados.elementAt(1));
	           	 calif.setArchivoDevolucion(archivo);	  	            
	        } 
	    } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"adjuntarDevolucion");
        }
	    return "";
	}

    /**
     * Records a student's submission. Group-scoped activities are delegated entirely to
     * ControlActividadesGrupo. Otherwise the method returns ENVIO_DE_ACTIVIDAD_EXITOSA plus "_"
     * and the Nota id (for example, "..._42"), ERROR_AL_GRABAR if storing the files fails, or ""
     * after an exception.
     */
    public String agregarTrabajoAlumno(Long idActividad, String pathArchivoAbsoluto, String descripcionAlumno, Long idGrupo, Vector archivosAdj, Pagina pagina)
            throws Exception 
    {

        try 
        {
            Long idPersona = pagina.getIdPersona();
            Long idOrg = pagina.getIdOrganizacion();
            boolean historial = pagina.isHistorial();
            Long idComision = pagina.getIdComision();
            Long idAula = pagina.getIdAula();
            // The last history year viewed is read from the session only to build the
            // notification's redirect parameters.
            String anioHist = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
        	
            Actividad actividad = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
 
            if(actividad.getAlcance() != null && actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0 )
            {    
                ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
                return controlActividadesGrupo.agregarTrabajoAlumno(persona,actividad,pathArchivoAbsoluto,descripcionAlumno,idGrupo,archivosAdj,pagina);
            }
            else
            {
            	ControlVersionado controlVersionado = new ControlVersionado(persistencia);  
                //Verifica si existe la nota
                Nota nota = getNota ( idPersona,idActividad);
                // A Nota is created closed on the first submission. Fecha, actividad, persona and
                // description are then overwritten on every submission.
                if (nota == null)
                {
                    nota = new Nota();
                    nota.setEstadoNota(getEstadoAulaCerrada());
                    persistencia.hacerPersistente(nota);
                }
                nota.setFecha(Utils.hoySqlDate());
                nota.setActividad(actividad);
                nota.setPersona(persona);
                nota.setDescripcionAlumno(descripcionAlumno);
                String nombRehacer="";
                // A resubmission after a "Rehacer" grade that has an extension date gets a
                // "REHACER_<date>_" prefix in the file name. This keeps it apart from the original
                // delivery.
                if(nota.getCalificacionIndividual() != null && nota.getCalificacionIndividual().getEstadoCalificacion() != null && nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo("Rehacer") == 0 && nota.getFechaProrroga() != null)
                	nombRehacer = "REHACER_" + nota.getFechaProrroga() + "_";
                if (archivosAdj.size() > 0)
                {
                	// The version key combines the Nota id and the student's name. It is also
                	// saved as the file's real name below.
                	String nombreVersionado = nota.getId()+"_"+ persona.getNombreYApellido();
                	String nombreArchivo = Utils.obtenerNombreArchivo(persona,ARCHIVO_DE.ACTIVIDAD+nombRehacer,"Entrega");
                    Archivo archivo = nota.getArchivo();
                    boolean creoArchivoVersionado = false;
                    // The first delivery creates a new Archivo. A later delivery versions the
                    // existing one only if a versioned copy already exists under this key.
                    if(archivo == null)
                    {
                        archivo = new Archivo();
                        archivo.setAutor(persona);
                        persistencia.hacerPersistente(archivo);
                    }
                    else //si ya existe el archivo lo versiono
                    {
                        if(controlVersionado.existeArchivoVersionado(nombreVersionado,pathArchivoAbsoluto))
                        {
                            archivo = controlVersionado.versionarArchivo(nombreVersionado,pathArchivoAbsoluto);
                            creoArchivoVersionado = true;
                        }
                    }
                    int cantArchivos = archivosAdj.size();
                    ControlMultiplesAdjuntos controlMultiplesArchivos = new ControlMultiplesAdjuntos(persistencia);
                    boolean almacenando= true;
                    // Several attachments are packed into a single zip, so the stored name gets
                    // ".zip". A single attachment is moved in place and keeps its own extension.
                    if (cantArchivos > 1)/*Creo el zip con todos los archivos*/
                    {
                    	almacenando = controlMultiplesArchivos.almacenarComprimidoDeMultiplesAdjuntosNuevo( archivosAdj,persona,pathArchivoAbsoluto,nombreArchivo,ARCHIVO_DE.ACTIVIDAD_ALUMNO);
                    	archivo.setEscaneadoOk(true);
                    	nombreArchivo += ".zip";
                    }
                    else /*Guardo el archivo adjunto unico*/
                    {
                    	String rutaNombreArch = (String)archivosAdj.elementAt(0);
                    	File file = new File(rutaNombreArch);
					 	// The size is stored in kilobytes using base 1000. For example, a
					 	// 2500-byte file is stored as 2.5.
					 	Float tamFile = new Float(file.length()/1000.0);//para q me lo pase a kbytes
					 	archivo.setTamanio(tamFile);
					 	//extension de archivo
					 	int e = rutaNombreArch.lastIndexOf(".");
     				 	String ext  = rutaNombreArch.substring(e,rutaNombreArch.length());
     				 	nombreArchivo += ext;
     				 	almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch,pathArchivoAbsoluto+"/"+nombreArchivo);
                    }
                    // If storing fails, a version created in this call is removed before
                    // returning. The Nota keeps its previous Archivo link, because setArchivo is
                    // only reached on success.
                    if(!almacenando)
                    {
                        if(creoArchivoVersionado)
                            controlVersionado.eliminarArchivoVersion(archivo.getId(),archivo.getCantidadArchivosVersionados());
                        return TEXTOS.ERROR_AL_GRABAR;
                    }
                    archivo.setPath(pathArchivoAbsoluto);
                    archivo.setNombre(nombreArchivo);
                    // Every successful upload resets the download counter to zero and stamps
                    // today's date.
                    archivo.setCantidadDownloads(new Integer(0));
                    archivo.setFechaUp(Utils.hoySqlDate());
                    archivo.setTiempoEstimado("ver que poner");
                    archivo.setNombreReal(nombreVersionado);
                    nota.setArchivo(archivo);
                }
                //Notificacion por mail
                ControlAula controlAula = new ControlAula(persistencia);
                Vector tutores = controlAula.getParticipantesEncargadoComision(idComision);
                if(tutores.size() > 0)
                {
                    Vector personasNotificar = new Vector();
                    Iterator iter = tutores.iterator();
                    // Tutors are reduced to distinct persona ids, so a person with several tutor
                    // roles in the commission is notified once.
                    while (iter.hasNext())
                    {
                        Participante pc = (Participante) iter.next();
                        boolean existe = false;
                        for(int k=0;k<personasNotificar.size() && !existe;k++)
                        {
                            Long p = (Long) personasNotificar.elementAt(k);
                           if(pc.getPersona().getId().equals(p))
                           {
                               existe = true;
                           }
                        }
                        if(!existe)
                            personasNotificar.add(pc.getPersona().getId());
                    }
                    new ControlConfiguracionPersonal(persistencia);
                    Aula aulaPpal =(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
                    String comision ="";
                    Long idCom = null;
                    Long idGpo = null;
                    // If the activity's aula is a Grupo, its label and id are used. If it is a
                    // Comision, those are used instead. The two checks are independent, and the
                    // second one overwrites the label when both match.
                    if (actividad.getAula() instanceof Comision)
                    {
                    	comision = " Comisión: \""+actividad.getAula().getNombre()+"\"";
                    	idCom = actividad.getAula().getId();
                    }
                    if (actividad.getAula() instanceof Grupo)
                    {
                    	comision = " Grupo: \""+actividad.getAula().getNombre()+"\"";
                    	idGpo = actividad.getAula().getId();
                    }
                    String cuerpo = "Ud. posee una entrega de la actividad: \""+actividad.getDescripcion()+"\"\n\n";
                    cuerpo += "efectuada por: \""+persona.getNombre()+" "+persona.getApellido()+"\". \n\n";
                    cuerpo += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" "+comision+". \n\n";                  
                    cuerpo += "Para visualizar la entrega ";
                    String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES,idOrg,aulaPpal.getId(),idCom,idGpo,historial,anioHist);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ActividadEntregas");//Siempre se notificara asi
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Nueva entrega de actividad");
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,paramRedireccion);
                }
                return TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA + "_" + nota.getId();
            }
        }
       catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"agregarTrabajoAlumno");
        }    
        return "";
    }

	 /**
	  * Returns the student's Notas in this aula that are graded as CALIFICADO on or after the
	  * student's last visit to the grades view, newest first. Returns null after an exception.
	  */
	 public Vector getNuevasNotasCargadas(Long idAula,Long idPersona) throws Exception
	    {
	        try
	        {
	            String filtro = " aula.id == "+idAula+" & persona.id == "+ idPersona;
	            Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtro);
	            Participante participante = null;
	            ParticipanteComision participanteComision = null;
	            // A direct participant means a main aula. Otherwise idAula is treated as a
	            // commission id. If no commission participant exists either, elementAt(0) throws
	            // and the method returns null.
	            if(participantes.size() != 0)
	                participante = (Participante)participantes.elementAt(0); //la aula es principal y tiene un solo participante
	            else
	                {    
	                	String filtroComision = " comision.id == "+idAula + " & participante.persona.id == "+idPersona;
	                	Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",filtroComision);
	                	participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
	                }
	            ControlGeneral controlGeneral = new ControlGeneral(persistencia,getConexionSQL());
	            java.sql.Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula(idAula,idPersona,RECURSOS.CALIFICACIONES_VISTA_ALUMNO,participante,participanteComision);
	            String parametros = "java.sql.Timestamp fechaUltimoAcceso";
	            // The last access time is passed as a query parameter rather than written into the
	            // filter text.
	            String filtroFecha = " & calificacionIndividual.fechaCalificacion >= fechaUltimoAcceso";
	            String filtro2 = "actividad.aula.id == "+idAula+" & persona.id == "+ idPersona + " & " + "calificacionIndividual.estadoCalificacion.nombre ==\""+TIPOS_CALIFICACION.CALIFICADO+"\"" ; 
	            Vector notas = persistencia.getObjectosPorClase("persistencia.dominio.Nota","fecha descending",filtro2+filtroFecha,"",parametros,fechaUltimoAcceso,null,null);
	            return notas;
	        }
	        catch (Exception ee) {
	            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"getNuevasNotasCargadas");
	        }
	        return null;
	    }
	 
	   /**
	    * Counterpart of getNuevasNotasCargadas for feedback. It selects Notas whose feedback date
	    * is on or after the last visit and whose grading state is missing or anything other than
	    * CALIFICADO.
	    */
	   public Vector getNuevasDevolucionesCargadas(Long idAula,Long idPersona) throws Exception
	   {
	        try
	        {
	            String filtro = " aula.id == "+idAula+" & persona.id == "+ idPersona;
	            Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtro);
	            Participante participante = null;
	            ParticipanteComision participanteComision = null;
	            if(participantes.size() != 0)
	                participante = (Participante)participantes.elementAt(0); //la aula es principal y tiene un solo participante
	            else
	                {    
	                	String filtroComision = " comision.id == "+idAula + " & participante.persona.id == "+idPersona;
	                	Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",filtroComision);
	                	participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
	                }
	            ControlGeneral controlGeneral = new ControlGeneral(persistencia,getConexionSQL());
	            java.sql.Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula(idAula,idPersona,RECURSOS.CALIFICACIONES_VISTA_ALUMNO,participante,participanteComision);
	            String parametros = "java.sql.Timestamp fechaUltimoAcceso";
	            String filtroFecha = " & calificacionIndividual.fechaDevolucion >= fechaUltimoAcceso";
	            String filtro2 = "actividad.aula.id == "+idAula+" & persona.id == "+ idPersona + " & " + "(calificacionIndividual.estadoCalificacion==null || calificacionIndividual.estadoCalificacion.nombre !=\""+TIPOS_CALIFICACION.CALIFICADO+"\")";
	            Vector notas = persistencia.getObjectosPorClase("persistencia.dominio.Nota","fecha descending",filtro2+filtroFecha,"",parametros,fechaUltimoAcceso,null,null);
	            return notas;
	        }
	        catch (Exception ee) {
	            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"getNuevasDevolucionesCargadas");
	        }
	        return null;
	    }
	   

   	/**
   	 * Reopens a closed Nota. When a new deadline is given, it also clears the textual grade, so
   	 * the work has to be graded again.
   	 */
   	public void cambiarEstadoNota(Long idNota, java.sql.Timestamp nuevaFecha)throws Exception
   	{
    		try
    		{
    			Nota nota = getNota(idNota);
    			CalificacionActividad calif = obtenerCalificacionIndividual(nota);
    			if(nota.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.CERRADA) == 0)
    				 nota.setEstadoNota(getEstadoAulaAbierta());
    			if(nuevaFecha != null)
    			{
    				 nota.setFechaProrroga(nuevaFecha);
    				 calif.setNota(null);
    			}
    		}
            catch (Exception ee) {
                Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"cambiarEstadoNota");
            }
    	}
   	
    	/**
    	 * Sets the grading state of a Nota and stamps the grading date and author. A PRORROGAR
    	 * state also reopens the Nota if it was closed. Returns the Nota id, or null after an
    	 * exception.
    	 */
    	public Long actualizarEstadoNota(String idNota,String valorEstado, java.sql.Timestamp fechaProrroga, Long idAutorCalificacion) throws Exception {
		Long idNotaGuardada = null;
		try
		{
            Persona autorCalificacion = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idAutorCalificacion);
            Nota nota = getNota(new Long(idNota));
            CalificacionActividad calif = obtenerCalificacionIndividual(nota);
            
            // valorEstado must be the numeric id of an EstadoCalificacion. A non-numeric value
            // throws and the method returns null.
            EstadoCalificacion estCalificacion = (EstadoCalificacion)persistencia.getObjectoPorId("persistencia.dominio.EstadoCalificacion", new Long(valorEstado));
			calif.setEstadoCalificacion(estCalificacion);
			 if(fechaProrroga != null)
				 nota.setFechaProrroga(fechaProrroga);
			 calif.setFechaCalificacion(Utils.hoySqlDate()); 
			 //Una prorroga reabre la nota si estaba cerrada
			 if(estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR) == 0 )
			 {
				 if(nota.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.CERRADA) == 0)
					 nota.setEstadoNota(getEstadoAulaAbierta());		 
			 }
			 calif.setAutorCalificacion(autorCalificacion);
			 idNotaGuardada = nota.getId();
		}
		catch(Exception ee)
		{
            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"actualizarEstadoNota");
		}
		return idNotaGuardada;
	}
    	/**
    	 * Stores a grade, marks the record as CALIFICADO, and notifies the change. Returns the
    	 * Nota id, or null after an exception.
    	 */
    	public Long actualizarCalificacionNota(String idNota,String valorNota, Pagina pagina, Long idAutorCalificacion) throws Exception
   	{
   		Long idNotaGuardada = null;
    		try
    		{
    			Persona autorCalificacion = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idAutorCalificacion);
    			Nota nota = getNota(new Long(idNota));
    			CalificacionActividad calif = obtenerCalificacionIndividual(nota);
    			//segun el tipo de calificación se pone el valor de la calif
    			if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) == 0)
    			{
    				calif.setNota(valorNota);
    			}
    			else
    			{
    				ValorCalificacion valorCalificacion=(ValorCalificacion)persistencia.getObjectoPorId("persistencia.dominio.ValorCalificacion", new Long(valorNota));
    				calif.setValorCalificacion(valorCalificacion);
    			}
    			calif.setFechaCalificacion(Utils.hoySqlDate());
    			calif.setEstadoCalificacion(obtenerEstadoCalificacion_Calificado());
    			calif.setAutorCalificacion(autorCalificacion);
    			// Notification runs after all grading fields are set, so it reflects the new
    			// grade.
    			notificarCambioDeNota(nota.getActividad(),nota,"",null,pagina);
    			idNotaGuardada = nota.getId();
    		}
            catch (Exception ee) {
                Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"actualizarCalificacionNota");
            }
            
            return idNotaGuardada;
    	}

}
