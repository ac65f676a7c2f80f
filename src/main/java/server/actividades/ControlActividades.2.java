package server.actividades;
import comun.constantes.ORDENAR_POR;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_USUARIOS;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.Aula;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;

import server.Control;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsObjetosDominio;

/**
 * 
 * Control de las actividades
 *
 */
public class ControlActividades extends Control {
	
	 // notas del grupo indexadas por id de actividad
	 private Hashtable tablaHashNotas = null;
	
	 /**
	  * Elimina las actividades con sus notas, calificaciones, archivos entregados, archivos adjuntos,
	  * publicación y textos asociados.
	  * @param idsActividadesAEliminar
	  * @param pathCarpetaActividades
	  * @return
	  * @throws Exception
	  */
	 public String eliminarActividades(Vector idsActividadesAEliminar,
				String pathCarpetaActividades) throws Exception {
	    try	   {
	    	
	    	Enumeration enumeration=idsActividadesAEliminar.elements();
			
			while(enumeration.hasMoreElements())			{
			//El objeto Actividad es el padre, tiene referencia a Nota, a Publicacion y archivo (ArchivoVersionado)
				Long idActividad= (Long)enumeration.nextElement();
				
				//puede ser que haya algunos que ya se hayan borrado antes, entonces se continúa
				Actividad actividad=(Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
				if (actividad==null) 
					continue;
				//Aqui se identifica si se trata de una actividad grupal o no, si se tratara de una actividad grupal, vamos a eliminar Archivos que
				//entregaron los grupos y devolución de calificacion grupal que se hizo en esa actividad
				if (actividad.getActividadesGrupales()==null || actividad.getActividadesGrupales().isEmpty()){
			   		//Elimina los archivos asociados a cada nota de la actividad: el entregado por el usuario
				    //y el adjuntado en la devolución de calificación.
					Set notas = actividad.getNotas();
					Iterator itNotas=notas.iterator();
					while(itNotas.hasNext()){
						Nota nota = (Nota)itNotas.next();
						//si el usuario había entregado un trabajo individual se elimina el archivo y las versiones
					   	if (nota.getArchivo()!=null){
					   		Archivo f = nota.getArchivo();
				   			Iterator itVers=f.getArchivosVersionados().iterator();
				   			while (itVers.hasNext()){
				   				ArchivoVersionado aV=(ArchivoVersionado) itVers.next();
								String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+aV.getNombre();
								ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
								persistencia.deletePersistente(aV);
				   			}
				   			
				   			// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a archivo
				   			nota.setArchivo(null);
				   			
							persistencia.deletePersistente(f);
					   	}
						//si se entrego un archivo con la devolucion de calificacion se elimina
						if (nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getArchivoDevolucion()!=null){
							Archivo f = nota.getCalificacionIndividual().getArchivoDevolucion();
							// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a archivo_devolucion
							nota.getCalificacionIndividual().setArchivoDevolucion(null);
							persistencia.deletePersistente(f);
						}
						
						//eliminar la calificación individual y eliminar la referencia hacia nota
						if (nota.getCalificacionIndividual() !=null){
							CalificacionActividad calificacionIndividual = nota.getCalificacionIndividual();
							nota.setCalificacionIndividual(null);
							persistencia.deletePersistente(calificacionIndividual);
						}
					}
				}
				else{
					ControlActividadesGrupo ctrlActGrupales = new ControlActividadesGrupo(persistencia);
					
					Iterator itAg=actividad.getActividadesGrupales().iterator();
					while (itAg.hasNext()){
						//por cada grupo analizamos si tienen Archivos adjuntados por el usuario o por devolucion de calificación
						ActividadGrupal ac=(ActividadGrupal)itAg.next();
						//obtenemos las notas grupales e individuales a esa actividad de dicho grupo
						Vector notas= ctrlActGrupales.getNotasDeUnaActividadDeUnGrupo(ac.getGrupo().getId(), actividad.getId(), null);
						
						
						if (notas.isEmpty())
							continue;
						//EN CASO QUE SE TRATE DE UN TRABAJO GRUPAL PUEDE QUE HAYA UN ARCHIVO ENTREGADO POR EL USUARIO PARA REALIZAR EL TRABAJO
						//O UN ARCHIVO RECIBIDO CON LA CALIFICACION GRUPAL
					   	Nota nota = (Nota)notas.iterator().next();//OBSERVE QUE EN ESTA ITERACIÓN LAS CALIFICACIONES GRUPALES SON IGUALES
						//SE BORRA EL ARCHIVO ASOCIADO A LA NOTA
						if (nota.getArchivo()!=null){
					   		Archivo f = nota.getArchivo();
				   			Iterator itVers=f.getArchivosVersionados().iterator();
				   			while (itVers.hasNext()){
				   				ArchivoVersionado aV=(ArchivoVersionado) itVers.next();
				   				String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+aV.getNombre();
								ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
								persistencia.deletePersistente(aV);
				   			}
				   			
				   			// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a la nota 
							Iterator itN= notas.iterator();
							while (itN.hasNext()){
								Nota nota2 = (Nota)itN.next();//OBSERVE QUE EN ESTA ITERACIÓN LAS CALIFICACIONES GRUPALES SON IGUALES
								nota2.setArchivo(null);
							}
				   			
							//se elimina el Archivo 
							persistencia.deletePersistente(f);
						}
					   	//SE BORRA EL ARCHIVO ASOCIADO A LA CALIFICACION GRUPAL
					   	if (nota.getCalificacionGrupal()!=null && nota.getCalificacionGrupal().getArchivoDevolucion()!=null){
					   		Archivo f = nota.getCalificacionGrupal().getArchivoDevolucion();
							// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a la nota 
							Iterator itN= notas.iterator();
							while (itN.hasNext()){
								Nota nota2 = (Nota)itN.next();//OBSERVE QUE EN ESTA ITERACIÓN LAS CALIFICACIONES GRUPALES SON IGUALES
								nota2.getCalificacionGrupal().setArchivoDevolucion(null);
							}
							
							nota.getCalificacionGrupal().setArchivoDevolucion(null);
							//se elimina el Archivo 
							persistencia.deletePersistente(f);
					   	}
					   	
					   	//Ahora eliminar las devoluciones individuales
					   	Iterator itNotas= notas.iterator();
					   	while (itNotas.hasNext()){
					   		Nota notaInd=(Nota)itNotas.next();
					   		if (notaInd.getCalificacionIndividual()!=null && notaInd.getCalificacionIndividual().getArchivoDevolucion()!=null){
					   			Archivo f = notaInd.getCalificacionIndividual().getArchivoDevolucion();
					   			String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
								ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
								//se quita la referencia del objeto CalificacionActividad hacia el archivo
								notaInd.getCalificacionIndividual().setArchivoDevolucion(null);
								
								persistencia.deletePersistente(f);
					   		}
					   	}
					   	
					   	
					   	//eliminar la calificación grupal y eliminar la referencia hacia nota
					   	if (nota.getCalificacionGrupal() !=null){
					   		CalificacionActividad calificacionGrupal = nota.getCalificacionGrupal();
					   		nota.setCalificacionGrupal(null);
					   		persistencia.deletePersistente(calificacionGrupal);
					   	}
					   	
					   	//eliminar la calificación individual y eliminar la referencia hacia nota
					   	if (nota.getCalificacionIndividual() !=null){
					   		CalificacionActividad calificacionIndividual = nota.getCalificacionIndividual();
					   		nota.setCalificacionIndividual(null);
					   		persistencia.deletePersistente(calificacionIndividual);
					   	}
						
					}
					
					
					persistencia.deletePersistente(actividad.getActividadesGrupales());
				}
				// se eliminan todas las notas
				persistencia.deletePersistente(actividad.getNotas());
				
				//se eliminan los archivos adjuntos de la actividad con sus versiones
				if (actividad.getArchivosAdjuntos().size() > 0){
			      	while (actividad.getArchivosAdjuntos().size() > 0){
			      		Archivo f=(Archivo)actividad.getArchivosAdjuntos().iterator().next();
			      		
			      		Iterator itVers=f.getArchivosVersionados().iterator();
		   				while (itVers.hasNext()){
		   					ArchivoVersionado aV=(ArchivoVersionado) itVers.next();
		   					String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+aV.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							persistencia.deletePersistente(aV);
		   				}
			      		
						// se elimina el archivo físico
						String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
						ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
						
						//el objeto actividad se quita la referencia hacia el objeto que se eliminará
						actividad.getArchivosAdjuntos().remove(f);
			      		
			      		//se elimina el archivo
						persistencia.deletePersistente(f);
			      	}
				}
				//INSTRUCCIONES CON SH
				// se elimina la carpeta asociada a la actividad
				String elimCarpeta=SCRIPT_BASH.ELIMINAR_RMDIR+" "+pathCarpetaActividades+" "+actividad.getId();
				ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);
				
				//se eliminan todos los textos relacionados a la actividad.
				Vector textosActGrup= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "tipoEvento.indexOf(\""+TIPO_EVENTO.ACTIVIDADES+"_"+actividad.getId()+"\")>= 0");
				Vector textosActIndiv= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "tipoEvento.indexOf(\""+TIPO_EVENTO.PERS_ACTIV+"_"+actividad.getId()+"\")>= 0");
				
				if (textosActGrup.size() > 0){
					persistencia.deletePersistente(textosActGrup);
				}
				
				if (textosActIndiv.size() > 0){
					persistencia.deletePersistente(textosActIndiv);
				}
				
				Texto evento = actividad.getEventoFinalizacion();
				
				// se elimina las relaciones de la publicación
				if (actividad.getPublicacion()!=null){
				    Publicacion pub=actividad.getPublicacion();
					actividad.setPublicacion(null);
					persistencia.deletePersistente(pub);
				}
				
				// se eliminan las actividades
				persistencia.deletePersistente(actividad);
				
				// se elimina el texto que sirve como eventofinalizacion
				persistencia.deletePersistente(evento);
			}
		    		
	    	return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
	    }catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarActividades");
			return "";
	    }
	    
	}
	
	
	/**
	 * selecciona los valores que puede tomar el tipo de calificación correspondiente al argumento
	 * @param idTipoCalificacion
	 * @return Vector de objetos ValorCalificacion ordenados por su orden.
	 * @throws Exception
	 */
	public Vector getValoresTipoCalificacion(Long idTipoCalificacion) throws Exception{
		return this.persistencia.getObjectosPorClase("persistencia.dominio.ValorCalificacion", "orden", "tipoCalificacion.id == "+idTipoCalificacion, "", "",null,null,null); 
	}
	
	/**
	 * Obtiene un objeto Nota de la base de datos correspondiente al ID de Nota recibido como argumento.
	 * @param idNota
	 * @return Nota
	 * @throws Exception
	 */
	public Nota getNota(Long idNota) throws Exception{
		return (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", idNota);
	}
	
	/**
	 * Obtiene la nota de la persona sobre la actividad recibida
	 * @param idPersona
	 * @param idActividad
	 * @return nota si no hay nota retorna null
	 */
	public Nota getNota(Long idPersona, Long idActividad)	throws Exception{
		try{
			//obtiene todas las notas de la persona en la Actividad
			String filtro = "persona.id == "+idPersona+" & actividad.id == "+idActividad;
			Vector notas = persistencia.getObjectosPorClase("persistencia.dominio.Nota","",filtro, "", "",null,null,null);
			
			if (notas == null || notas.isEmpty())
				return null;
			Nota notaBD = (Nota)notas.elementAt(0);
			return notaBD;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNota");
			return null;
		}
	}
	
	/**
	 * Retorna las notas de un grupo sobre las entregas de una lista de actividades. Todas las notas
	 * tienen el mismo boolean recibidos.
	 * @param idGrupo
	 * @param actividades Vector de Objetos Actividad
	 * @param recibidos si son trabajos entregados por los integrantes del grupo (false) o
	 * 									si son los trabajos recibidos para el grupo (true)
	 * @return Vector de objetos de Notas
	 * @throws Exception
	 */
	public Vector getNotasTrabajosGrupales(Long idGrupo, Vector actividades, boolean recibidos) throws Exception{
		Vector notas = new Vector();
		try{
			Vector corriente = null;
			ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(this.persistencia);
			//Todas las notas tienen el mismo boolean
			Boolean recib = new Boolean(recibidos);
			Iterator i = actividades.iterator();
			while (i.hasNext()){
				Actividad actividad = (Actividad)i.next();
				//obtiene la nota de la actividad
				corriente = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, actividad.getId(), recib);
				
				if (!corriente.isEmpty()){
					//inserta la nota
					notas.add(corriente.firstElement());
					
				}					
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNotasTrabajosGrupales");
		}
		return notas;
	}
	
	/**
	 * Retorna todas las actividades asociadas al aula correspondiente a la comisión enviada cuyo
	 * tipo, alcance y destinatario se asocian con los argumentos.
	 * @param idComision
	 * @param tipoActividad
	 * @param alcance
	 * @param filtroParaQuien
	 * @param borrador false si se excluyen las actividades en borrador
	 * @return
	 */
	public Vector getActividades(Long idComision, String tipoActividad, String alcance, String filtroParaQuien, boolean borrador) 
	throws Exception{
			try{
				Comision comision = (Comision)this.persistencia.getObjectoPorId("persistencia.dominio.Comision",idComision);
				
				Vector actividades= getActividadesPorTipo(comision.getId(), tipoActividad, alcance, filtroParaQuien, borrador);
				
				String filtro= UtilsObjetosDominio.generarFiltroConIds(null, actividades);
				
				if (!borrador){
					filtro = "("+filtro+") & publicacion.borrador ==" + borrador;
				}
				
				return this.persistencia.getObjectosPorClase("persistencia.dominio.Actividad", "publicacion.fechaCierre descending", filtro, "", "", null, null, null);
				
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividades");
				return null;
			}
	}
	
	/**
	 * Retorna las actividades asociadas al aula con alcance null, que no están en borrador, publicadas
	 * con fechas de inicio y fin y cuya fecha de apertura ya pasó.
	 * @param idComision
	 * @param idAct si no es null, sólo se retorna la actividad con ese id
	 * @return
	 */
	public Vector getActividadesCN(Long idComision,String idAct) 
	throws Exception{
			try{
				String filtro = "aula.id == "+idComision+" & alcance == null & publicacion.borrador ==" + false +
						" && publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\""+
						" && publicacion.fechaApertura <=fechaHoy";
				
				Timestamp fechaHoy=Utils.hoySqlDate();
				String parametros = "java.sql.Timestamp fechaHoy";
				
				if (idAct!=null){
					filtro+=" && id == "+idAct;
				}
				
				return this.persistencia.getObjectosPorClase("persistencia.dominio.Actividad", "publicacion.fechaCierre descending", filtro, "", parametros,fechaHoy,null,null);
				
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividadesCN");
				return null;
			}
	}
	
	
	/**
	 * Devuelve todas las actividades asociadas al grupo: las del aula y las establecidas sobre el grupo.
	 * @param idGrupo
	 * @param tipoActividad
	 * @param alcance
	 * @param borrador false si se excluyen las actividades en borrador y las aún no abiertas
	 * @return
	 * @throws Exception
	 */
	public Vector getActividadesGrupales(Long idGrupo,String tipoActividad,String alcance, boolean borrador) throws Exception{
		try{
			Grupo grupo = (Grupo)this.persistencia.getObjectoPorId("persistencia.dominio.Grupo",idGrupo);
			
			//obtenemos las actividades del grupo. Las actividades de aula y las actividades establecidas sobre un grupo
			Vector actividades= getActividadesPorTipo(grupo.getId(),tipoActividad,alcance,null,borrador);
			//se le agrega las actividades sobre el grupo al aula
			actividades.addAll(getActividadesPorActividadesGrupales(grupo.getId(),tipoActividad,alcance));
			
			String filtro=UtilsObjetosDominio.generarFiltroConIds(null, actividades);
			Timestamp fechaHoy=Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			
			if (!borrador){
				filtro = "("+filtro+") & publicacion.borrador ==" + borrador;
				filtro+=" && publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\""+
				" && publicacion.fechaApertura <=fechaHoy";
			}
			
			
			return this.persistencia.getObjectosPorClase("persistencia.dominio.Actividad", "publicacion.fechaCierre descending", filtro, "",parametros,fechaHoy,null,null);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividadesGrupales");
			return null;
		}
	}
	
	/**
	 * Devuelve las actividades establecidas sobre el grupo mediante una ActividadGrupal.
	 * @param idGrupo
	 * @param tipoTrabajo si no es null, sólo las actividades de envío de trabajo
	 * @param alcance
	 * @return
	 * @throws Exception
	 */
	public Vector getActividadesPorActividadesGrupales(Long idGrupo ,String tipoTrabajo, String alcance) throws Exception{
		
		try{
			String filtro=" actividadesGrupales.contains(actividadGrupal) & actividadGrupal.grupo.id == "+idGrupo;
			if (tipoTrabajo!=null)
				filtro +=" & tipoActividad.nombre == \""+TIPO_ACTIVIDAD.ENVIO_TRABAJO+"\"";
			if(alcance!=null)
				filtro+=" & alcance == \""+alcance+"\"";
			else
				filtro+=" & alcance == null";
			String vars = "persistencia.dominio.ActividadGrupal actividadGrupal";
			
				return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", "descripcion", filtro, vars);
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividadesPorActividadesGrupales");
				return null;
			}
	}

	/**
	 * Retorna la nota del grupo en la actividad que coincida con el argumento
	 * @param idActividad
	 * @param idGrupo
	 * @param alcance
	 * @throws Exception
	 */
	public Nota getNotaActividadesGrupales(Long idActividad,Long idGrupo,String alcance) throws Exception{
		try{
			if (this.tablaHashNotas==null){
				this.generarTablaHashTrabajosGrupalesRecibidos(idGrupo,alcance);
			}
			if (this.tablaHashNotas.get(idActividad)==null)
				return null;
			return (Nota)this.tablaHashNotas.get(idActividad);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNotaActividadesGrupales");
			return null;
		}
	}

	private void generarTablaHashTrabajosGrupalesRecibidos(Long idGrupo,String alcance) throws Exception{
		try{
			this.tablaHashNotas = new Hashtable();
			//obtiene las notas del grupo ordenadas por actividad
			Vector notas = this.getNotas(null,idGrupo,ORDENAR_POR.ACTIVIDAD,alcance);
			Enumeration enumeration = notas.elements();
			while (enumeration.hasMoreElements()){
				Nota nota = (Nota)enumeration.nextElement();
				this.tablaHashNotas.put(nota.getActividad().getId(), nota);
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarTablaHashTrabajosGrupalesRecibidos");
		}
	}

	/**
	 * Crea un objeto Nota por cada alumno del aula.
	 * @param actividad
	 * @param aula
	 * @throws Exception
	 */
	private void agregarObjetoNotaPorCadaAlumno(Actividad actividad,Aula aula) throws Exception{
		try{
			if (aula instanceof Comision)
				aula=aula.getAulaCompuesta();
			
			
		   Iterator iter = aula.getParticipantes().iterator();
		   
		   while (iter.hasNext()){
			   //creo una nota por cada uno de los alumnos del aula
			   Participante participante = (Participante) iter.next();
			   if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
				   Nota nota = new Nota();
				   // setea el estado de la calificación de la nota
				   nota.setEstadoNota(getEstadoAulaCerrada());
				   
				   nota.setActividad(actividad);
				   nota.setPersona(participante.getPersona());
				   
				   this.persistencia.hacerPersistente(nota);
			   }
		   }
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "agregarObjetoNotaPorCadaAlumno");
		}
	}

	/**
	 * Crea un objeto Nota por cada alumno del aula (comisión o compuesta); a los que no están en
	 * idsIntegrantes se les asigna el estado NO_CORRESPONDE_ENTREGAR en la calificación individual.
	 * @param actividad
	 * @param aula (entendido como comision o compuesta)
	 * @param idsIntegrantes
	 * @return Vector con las notas creadas
	 * @throws Exception
	 */
	private Vector agregarObjetoNotaPorCadaAlumnoActividadAlgunosIntegr(Actividad actividad,Aula aula,String[] idsIntegrantes) throws Exception{
		Vector notas=new Vector();
		try{
			if (aula instanceof Comision)
				aula=aula.getAulaCompuesta();
			
		   Iterator iter = aula.getParticipantes().iterator();
		   //se prepara un estado NO_CORRESPONDE_ENTREGAR para inicializar las calificaciones sin nota.
		   EstadoCalificacion estCalificacion= (EstadoCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion",
		   					"nombre==\""+TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR+"\"").elementAt(0);
		   
		   while (iter.hasNext()){
			   //creo una nota por cada uno de los alumnos del aula
			   Participante participante = (Participante) iter.next();
			   if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
				   Nota nota = new Nota();
				   // setea el estado de la calificación de la nota
				   nota.setEstadoNota(getEstadoAulaCerrada());
				   
				   nota.setActividad(actividad);
				   nota.setPersona(participante.getPersona());
				   
				   this.persistencia.hacerPersistente(nota);
				   
				   //se busca al participante en idsIntegrantes, comparando por id
				   boolean asignarNota=false;
				   for (int i = 0; i < idsIntegrantes.length; i++) {
					String idInt = idsIntegrantes[i];
					if (participante.getId().toString().equals(idInt)){
						asignarNota=true;
					}   
				   }
				   //si no se encontró se asigna el estado NO_CORRESPONDE_ENTREGAR en la calificación de la nota.
			   		if (!asignarNota){
			   			CalificacionActividad calif= obtenerCalificacionIndividual(nota);
			   			calif.setEstadoCalificacion(estCalificacion);
			   		}
			   		//se agrega la nota al vector de notas creadas.
					notas.add(nota);
			   }
		   }
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "agregarObjetoNotaPorCadaAlumnoActividadAlgunosIntegr");
		}
		return notas;
	}
	
}
