package server.actividades;

import comun.ExceptionArchivos;
import comun.constantes.OPCION_SELECT;
import comun.constantes.ORDENAR_POR;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.Aula;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoCalificacion;
import persistencia.dominio.ValorCalificacion;

import server.Control;
import server.aula.ControlAula;
import server.grupo.ControlGrupo;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsObjetosDominio;

public class ControlActividades extends Control {

	//devuelve las nota de un alumno que se encuentra en el aula y en la comisión dada
	public Vector getNotas(Long idPersona, Long idComision, Long idGrupo, String ordenarPor, String alcance) throws Exception {
	  try {
		  String atributoAOrdenar = "";
		  if(ordenarPor != null) {
			  if( ordenarPor.compareTo(ORDENAR_POR.ACTIVIDAD) == 0 )
				  atributoAOrdenar = "actividad.descripcion.toUpperCase()";//ordenar por descripción de actividad
			  else
				  if( ordenarPor.compareTo(ORDENAR_POR.ENTREGADO) == 0 )
					  atributoAOrdenar = "fecha"; //ordenar por fecha de entrega - puede estar en blanco!
		  }else //sin orden indicado: por descripción de actividad
			  atributoAOrdenar = "actividad.descripcion.toUpperCase()";

		  //tomo las actividades dependiendo del grupo o de la comisión y del alcance
		  Vector actividades = null;
		  if(idGrupo != null) {
			  //tomo las actividades del grupo y su nivel aula
			  actividades = getActividadesPorTipo(idGrupo, null, alcance, null, false);
			  //tomo las actividades grupales
			  actividades.addAll(getActividadesPorActividadesGrupales(idGrupo, null, alcance));
		  }else {
			  Aula comision = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idComision);
			  Aula aula = comision.getAulaCompuesta();
			  //tomo las actividades de la comisión y su nivel aula compuesta
			  actividades = getActividadesPorTipo(aula.getId(), null, null, null, false);
			  actividades.addAll(getActividadesPorTipo(comision.getId(), null, null, null, false));
		  }
		  
		  String filtro = "";
		  if(idPersona != null) //toma solo para una persona
			  filtro += "persona.id == "+ idPersona +" & (";
		  else
			  filtro += "(";
		  boolean agregoActividad = false;
		  Actividad actividad;
		  for(Iterator i=actividades.iterator();i.hasNext();) {
			  actividad = (Actividad)i.next();
			  filtro += " actividad.id == "+ actividad.getId() +" |";
			  agregoActividad = true;
		  }
		  if(!agregoActividad)
			  filtro += "false";
		  else //quita el último "|"
			  filtro = filtro.substring(0, (filtro.length()-1) );
		  
		  filtro += ")";
		  return persistencia.getObjectosPorClase("persistencia.dominio.Nota", atributoAOrdenar, filtro, "", "", null, null, null);
	  }catch(Exception ee){
		  Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getNotas");
		  return null;
	  }
	}

	//consistencia para crear actividades grupales
	private String puedeCrearActividadGrupal(Aula aula, String[] idGrupos, String alcanceActividad) throws Exception {
	try {
		if(alcanceActividad.compareTo(TIPO_AULAS.CURSO) == 0 || alcanceActividad.compareTo(TIPO_AULAS.COMISION) == 0) {
			return null;
		}else {//faltan los grupos o qued?ndo a nivel aula tengo repetidos

			//pueden estar repetidos porque en muchas comisiones están en votros grupos/ de nivel aula porque pertenecen a otro nivel aula
			//tengo que ir agregando los objetos que voy encontrando.. y controlar que no esté dos veces

			Set participantes = new HashSet(); //set de objetos de tipo participante (con participantes no pueden repetirse)
			boolean esParticipanteComision = true;
			ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);

			if(alcanceActividad.compareTo(TIPO_AULAS.GRUPO) == 0) {
				//para un grupo concreto directamente puede crearse (NO puede repetirse un alumno en un grupo)
			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) == 0) {
				//tomo todas las personas-participantes de todas mis comisiones
				Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", aula.getId());
				//obtengo todos los grupos
				Vector grupos = controlGrupo.getGruposDeLaComision(comision.getId(), aula.getId(), false);

				//cargo todos los participantes del grupo para parsearlos a persona
				Grupo grupo;
				for(int i=0; i<grupos.size(); i++) {
					grupo = (Grupo)grupos.get(i);
					participantes.addAll(grupo.getParticipanteComisiones());
				}

			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA) == 0) {
				//tomo todas las personas-participantes de todas mis comisiones
				//obtengo todos los grupos del aula
				Vector grupos = controlGrupo.getGruposDelAula(aula.getId(), false);

				//cargo todos los participantes del grupo para parsearlos a persona
				Grupo grupo;
				for(int i=0; i<grupos.size(); i++) {
					grupo = (Grupo)grupos.get(i);
					participantes.addAll(grupo.getParticipanteComisiones());
				}
				esParticipanteComision = false;
			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO) == 0) {
				//para un grupo concreto directamente puede crearse (NO puede repetirse un alumno en un grupo)
			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0 || alcanceActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA) == 0) {
				//cargo los grupos directamente sin tener que consultar objetos
				Grupo grupo;
				for(int i=0; i<idGrupos.length; i++) {
					grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(idGrupos[i]));
					participantes.addAll(grupo.getParticipanteComisiones());
				}
			}

			Iterator iter = participantes.iterator();
			Participante participante = null;

			Vector personasDeLosGrupos = new Vector();
			//me fijo si están repetidos
			while(iter.hasNext()) {
				if(esParticipanteComision) 
					participante = ((ParticipanteComision)iter.next()).getParticipante(); //tiene a la persona participante del grupo // es un alumno
				else
					participante = (Participante)iter.next();

				if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0) {//es un alumno
					if( UtilsObjetosDominio.contenido(participante.getPersona(), personasDeLosGrupos) )
						return "Error en la creación de la actividad grupal"+ participante.getPersona().getNombreYApellido();
					else
						personasDeLosGrupos.add(participante.getPersona()); //agrega la persona que no tiene repetida
				}
			}
		}
		return null;
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "puedeCrearActividadGrupal");
		return null;
	}
	}	

	//hay un relación de ida: actividad - nota;  (una actividad tiene muchas notas pero una nota no tiene una actividad // sólo un id (referencia))
	//si se crea o se agrega una persona nueva, automáticamente deben crearse las notas para todas las actividades 
	//NO GRUPALES de la comisión a la que pertenece o del aula USAR, EL MÉTODO getActividades(idComision, null, null, null, true) 
	//para que tome las NO GRUPALES
	public void crearNotasAParticipantesNuevosDelAula(Long idAula) throws Exception {
	try {
		ControlAula controlAula = new ControlAula(this.persistencia);

		//toma todas las comisiones
		Vector comisiones = controlAula.getComisionesDelAula(idAula);
		if(comisiones == null || comisiones.isEmpty())
			return;

		//para cada una de las comisiones me fijo si agregó un alumno nuevo
		Comision comision;
		Actividad actividad;
		Persona alumno;
		Vector alumnos, actividades;

		for(Iterator iterator = comisiones.iterator(); iterator.hasNext(); ) {
			//obtiene las actividades de la comision
			comision = (Comision)iterator.next();
			actividades = this.getActividades(comision.getId(), null, null, null, true); //las actividades deben ser no grupales

			//para cada una de las actividades NO GRUPALES hago lo siguiente: tomo los alumnos para cada comisión
			//los alumnos son únicos para el aula - los desbloqueados
			alumnos = controlAula.getPersonasParticipanteComision(comision.getId(), TIPO_USUARIOS.ALUMNO);

			for(Enumeration<Persona> enumAlumnos = alumnos.elements();enumAlumnos.hasMoreElements();) {
				alumno = enumAlumnos.nextElement();

				for( Enumeration<Actividad> enumActividades = actividades.elements();enumActividades.hasMoreElements();) {
					actividad = enumActividades.nextElement();
					crearNotaAlumnoNuevo(alumno, actividad, idAula, comision.getId());
				}
			}
		}
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "crearNotasAParticipantesNuevosDelAula");
	}
	}

	private void crearNotaAlumnoNuevo(Persona alumno, Actividad actividad, Long idAula, Long idComision) throws Exception {
		try {
			//obtiene la nota del alumno para la actividad
			Nota nota = getNota(alumno.getId(), actividad.getId()); //la devuelve independientemente de la comisión o el aula

			Nota notaNueva;
			if(nota == null) { //si no tiene asociada esa actividad
				//se crea una nota nueva con el estado de aula cerrada
				notaNueva = new Nota();
				notaNueva.setEstadoNota(this.getEstadoAulaCerrada());
				notaNueva.setPersona(alumno);
				notaNueva.setActividad(actividad);
				//hago persistente la nota
				persistencia.hacerPersistente(notaNueva);
				
				
				if(actividad.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n") == 0) {
					//si la actividad es sólo para algunos integrantes, al alumno nuevo no le corresponde entregar
					String filtro = "nombre =="+ "\""+ TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR +"\"";
					EstadoCalificacion estCalificacion = (EstadoCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion",filtro).elementAt(0);
					CalificacionActividad calif = obtenerCalificacionIndividual(notaNueva);
					calif.setEstadoCalificacion(estCalificacion);
				}
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "crearNotaAlumnoNuevo");
		}
	}
	
	public void eliminandoNotaDeParticipantesQUeCambianDeComision(ParticipanteComision participanteComision) throws Exception {
		try {
			//cuando se crea ParticipanteComision lo tengo que copiar a una la variable Id para poder pasarlo a eliminar la nota a las actividades relacionadas 
			//NO QUE NO EXISTA EN LA COMISIÓN EN LA QUE ESTÁ 
			Long idComision=null, idAula=null, idPersona=null;
			ControlAula controlAula = new ControlAula(this.persistencia);

			try {
				idComision = participanteComision.getComision().getId();
				idAula     = participanteComision.getParticipante().getAula().getId();
				idPersona  = participanteComision.getParticipante().getPersona().getId();
			}catch(Exception e) {
				return;
			}

			if(idComision!=null && idPersona!=null && idAula!=null) {
				//obtiene todas las actividades de la comisión
				Vector actividades = getActividades(idComision, null, null, null, true); //todas las no grupales
				Actividad actividad;

				Enumeration<Actividad> enumActividades = actividades.elements();
				while(enumActividades.hasMoreElements()) {
					actividad = enumActividades.nextElement();
					//obtiene la nota de la actividad
					Nota nota = getNota(controlAula.getPersona(idPersona), actividad, idAula, idComision, null);
					if(nota != null)
						//elimina la nota
						persistencia.deletePersistente(nota);
				}

				//borra el tesxto cuyo objeto es el texto de los participantes a actividades de los alumnos
				Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto","tipoEvento.indexOf(\""+ TIPO_EVENTO.PERS_ACTIV +"\")>= 0 && persona.id=="+ idPersona);
				if(textos.size() > 0)
					persistencia.deletePersistente(textos);
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminandoNotaDeParticipantesQUeCambianDeComision");
		}
	}
	
	//crea un directorio temporal para guardar los archivos y realiza un comprimido en formato zip
	//se recibe el path hasta el directorio donde se almacenan las entregas
	//devuelve el nombre del comprimido con la fecha, null si no se pudo comprimir
	public String comprimirActividades(String idComision, String idActividad, String pathHastaCarpeta, String todasEntr, String[] idsNotasDesc) throws Exception {
		try {
			Actividad actividad = null;
			String nombreCarpetaComprimir = "actividades"; //nombre directo
			String nombreArchivoZip = "actividades"+ idComision;
			if(idActividad != null) {
				actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividad));
				nombreArchivoZip       = ManejoString.reduceNombreParaZIP(ManejoString.eliminarCaractaresRaros(actividad.getDescripcion()), 50);
					
				pathHastaCarpeta += "/actividades";
				nombreCarpetaComprimir = idActividad; 
					
				File fc = new File(pathHastaCarpeta + "/zip_"+ idActividad);
				if(fc.exists() || fc.mkdirs()) {

					File directorio = new File(pathHastaCarpeta + "/"+ nombreCarpetaComprimir);
						
					if(directorio.exists()) {//carpeta actividades
						String[] ficheros = directorio.list();

						if(todasEntr.compareTo("true") == 0) {
							//recorre todos los archivos nombres dentro del directorio actividades
							for (int i=0;i < ficheros.length;i++)  {
								String nombreArch = ficheros[i];

								//los archivos versionados tienen la forma V<numero>_<nombre>
								boolean esVersionado = false;
								int iV = nombreArch.indexOf("V");
								int iG = nombreArch.indexOf("_");
								if(iV==0 && iG!=-1) {
									String version = nombreArch.substring(iV+1, iG);
									try {
										Integer.parseInt(version);
										esVersionado = true;
									}catch(Exception ex) {}
								}

								if(!esVersionado)//si no es archivo versionado lo copio
									//copia de actividades a la zip
									ProcesosEnLinux.copiarCP(pathHastaCarpeta+ "/"+ nombreCarpetaComprimir +"/"+ nombreArch, pathHastaCarpeta + "/zip_"+ idActividad);
							}
						}//if(todasEntr.compareTo("true") == 0)
						else { //sólo copio los archivos seleccionados
							for (int j=0;j < idsNotasDesc.length;j++)  {
								//recorre todos los ids de las notas para pegar las que se necesitan
								Long idNota = new Long(idsNotasDesc[j]);

								//busco la nota - para esa nota busco el nombre del archivo mas actual
								Nota notaAl = this.getNota(idNota);
								String nombreArch = notaAl.getArchivo().getNombre();

								//copia de actividades a la zip
								ProcesosEnLinux.copiarCP(pathHastaCarpeta+ "/"+ nombreCarpetaComprimir +"/"+ nombreArch, pathHastaCarpeta + "/zip_"+ idActividad);
							}
						}//else // (todasEntr.compareTo("true") == 0)
					}else
						throw new ExceptionArchivos("No se pudo acceder al directorio para comprimir", this.getClass().getSimpleName() +".java", "comprimirActividades");
				}else { //no existe la carpeta zip y no se pudo crear
					throw new ExceptionArchivos("No se pudo crear la carpeta para zip las entregas de la actividad", this.getClass().getSimpleName() +".java", "comprimirActividades");
				}
			}//if(idActividad != null)

			String fechaComprimir = Utils.hoyFechaHoraStringSoloGuiones();
			boolean sePuedeComprimir = ProcesosEnLinux.comprimir(nombreArchivoZip, "zip_"+ idActividad, pathHastaCarpeta, fechaComprimir);
			
			// Una vez comprimido borro lo que se copio 
			String sentencia = SCRIPT_BASH.ELIMINAR_RM +" "+ pathHastaCarpeta + "/zip_"+ idActividad +" *.*";   
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
			
			String elimCarpeta = SCRIPT_BASH.ELIMINAR_RMDIR +" "+ pathHastaCarpeta +" "+ "zip_"+ idActividad;   //elimina la carpeta
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);
			if(!sePuedeComprimir) {
				return null;
			}
			return nombreArchivoZip+"-"+ fechaComprimir;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "comprimirActividades");
		}
		return "";
	}
	
	//borra el archivo dado junto con las versiones asociadas
	public void eliminarAdjuntoDeActividad(Long idActividad, Long idArchElim) throws Exception {
	try {
		Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
		Set adjuntos = actividad.getArchivosAdjuntos();

		Archivo f = null;
		for(Iterator it=adjuntos.iterator();it.hasNext();) {
			Archivo arch = (Archivo)it.next();
			if(arch.getId().compareTo(idArchElim) == 0) {
				Set versiones = arch.getArchivosVersionados();
				//si la tiene la borro directamente
				f = arch;

				for(Iterator itVers=versiones.iterator();itVers.hasNext();) {
					ArchivoVersionado aV = (ArchivoVersionado)itVers.next();
					//ATENCION: tener en cuenta los directorios padre
					String sentencia = SCRIPT_BASH.ELIMINAR_RM +" "+ f.getPath() +" "+ aV.getNombre();
					ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
				}
			}
		}
		
		String sentencia = SCRIPT_BASH.ELIMINAR_RM +" "+ f.getPath() +" "+ f.getNombre(); 

		ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
		
		actividad.getArchivosAdjuntos().remove(f);
		persistencia.deletePersistente(f);
		
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarAdjuntoDeActividad");
	}
	}
	
	//----------------------------------------------------------------------------------
	//-------------- GET ATRIBUTOS ----------------
	
	//id de la actividad
	public Actividad getActividad(String idActividad) throws Exception {
		return (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividad));
	}

	//se fija si el archivo de la nota tiene versiones marcadas para rehacer
	public boolean verificarArchivosRehacer(Nota nota) throws Exception {
	try {
		if(nota.getArchivo() == null)
			return false;
		
		String filtro = "archivo.id ==" + nota.getArchivo().getId() +" & (nombre.indexOf(\"REHACER\")>=0)";
		Vector datos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoVersionado", "nroVersion descending", filtro);
		if(datos.size() > 0)//hay versiones para rehacer
				return true;
		return false;
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verificarArchivosRehacer");
		return false;
	}
	}
	
	//obtengo el estado de la nota "Rehacer"
	public Long obtenerIdEstadoCalificacionRehacer() throws Exception {
	try {
		String filtro = "nombre ==\"Rehacer\"";
		Vector datos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion", filtro);
		return ((EstadoCalificacion)datos.elementAt(0)).getId();
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerIdEstadoCalificacionRehacer");
		return null;
	}
	}
	
	//obtengo el identificador de valor calificacion de acuerdo al tipo de calificacion 
	public ValorCalificacion obtenerValorSegunEscala(Long idTC, String valorCalif) throws Exception {
	try {
		String filtro = "nombre =="+ "\""+ valorCalif +"\" & "+ "tipoCalificacion.id=="+ idTC;
		Vector datos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion", filtro);
		if(datos.size() > 0)
			return ((ValorCalificacion)datos.elementAt(0));
		return null;
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerValorSegunEscala");
		return null;
	}
	}
	
	public Long nuevaEscalaCalificacion(Long idTC, String titulo, 
			Vector valoresCalif, Long idPers) throws Exception {
		try {
			TipoCalificacion tc = null;
			if(persistencia.existeObjetoPorId("persistencia.dominio.TipoCalificacion", idTC)) {//ya existe, borro sus valores
				tc = (TipoCalificacion)persistencia.getObjectoPorId("persistencia.dominio.TipoCalificacion", idTC);
				//elimino todos los viejos valores de la escala
				ValorCalificacion vc;
				for(Iterator it = tc.getValorCalificaciones().iterator();it.hasNext();) {
					vc = (ValorCalificacion)it.next();
					persistencia.deletePersistente(vc);
				}
			}else {//tengo que crear
				Persona p = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
				tc = new TipoCalificacion();
				persistencia.hacerPersistente(tc);

				tc.setAutor(p);
				tc.setTipo("Texto");
			}
			tc.setNombre(titulo);
			
			for(int i=0;i<valoresCalif.size();i++) {
				ValorCalificacion vc = new ValorCalificacion();
				persistencia.hacerPersistente(vc);
				
				vc.setNombre((String)valoresCalif.elementAt(i));
				vc.setOrden(new Integer(i+1));
				
				vc.setTipoCalificacion(tc);
			}
			return tc.getId();
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "nuevaEscalaCalificacion");
			return null;
		}
	}
}
