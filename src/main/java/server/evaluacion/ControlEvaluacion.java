package server.evaluacion;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.SCRIPT_BASH;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PNumericaCalculada;
import persistencia.dominio.Persona;
import persistencia.dominio.Puntuacion;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ProcesosEnLinux;
import utils.Utils;
import cliente.pagina.Pagina;
import comun.ImprimirReportes;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PREGUNTA;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_USUARIOS;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Random;
import persistencia.dominio.Actividad;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaAbierta;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Publicacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.SeguimientoExamen;
import persistencia.dominio.Texto;
import server.Singleton;
import server.aula.ControlAula;
import utils.antivirus.FuncionesFprot;

/**
 * Creates and edits evaluation questions of three kinds (association, complete-the-phrase,
 * calculated numeric) together with their per-evaluation score and attachments; every public
 * method catches its own exceptions, reports them through Utils.generarExcepcion and then returns
 * null instead of an id.
 */
public class ControlEvaluacion {

	protected Persistencia persistencia;

	protected Boolean resultadoEscaneo = null; 
	
	private String eventoMasCercano = "";

	public ControlEvaluacion() {}

	public ControlEvaluacion(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	private void eliminarArchivoAdjunto(String path, String nombre) throws Exception {
		// The command comes from a configured string split on whitespace, so its first token is
		// the program and any extra tokens are its flags; path and name are appended as two
		// separate arguments, never joined into one shell line.
		List<String> comando = new ArrayList<String>(Arrays.asList(SCRIPT_BASH.ELIMINAR_RM.trim().split("\\s+")));
		comando.add(path);
		comando.add(nombre);
		try{
			// The process is started but never waited on, so the file may still exist when the
			// method returns, and a non-zero exit from the command goes unnoticed; only a failure
			// to launch is reported.
			new ProcessBuilder(comando).start();
		}catch(IOException e){
			Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java","eliminarArchivoAdjunto");
		}
	}

	/**
	 * If idPregunta has no PAsociacion behind it, a new question is created and put last in the
	 * evaluation; otherwise the existing one is updated. Once any RespuestaEx refers to the
	 * question, only score, mandatory flag and category change, and phrases and attachments stay
	 * as they are. filesOpc and frOrdenMod are parallel: entry j of filesOpc is the file for the
	 * option whose order is frOrdenMod[j], so frOrdenMod needs at least filesOpc.size() entries.
	 */
	public Long agregarModificarPreguntaAT(String tipoPreg, Long idPregunta, Long idEval, String tipoEval, String descripcion, double puntuacion, Set listaA, Set listaB,int cantOpc,Vector filesOpc,int[] frOrdenMod,Long idPersona,boolean deCuest,boolean isObligatoria,String idCategoria,String pathArchivoAbsoluto,Vector archivosAdj) throws Exception{
		try{
			PAsociacion preguntaEx;
			boolean preguntaUsadayRespondida = false;
			if(!persistencia.existeObjetoPorId("persistencia.dominio.PAsociacion",idPregunta)){
				Evaluacion eval = this.levantarEvaluacion(idEval , tipoEval);
				// The new question takes the position after the current count, e.g. an evaluation
				// with 4 questions gives order 5.
				int orden = eval.cantidadPreguntas();
				/* Seteo la referencia entre la persona y la nueva pregunta */	 
				Persona persona = (Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
				/* persisto la pregunta */
				preguntaEx = new PAsociacion();
				preguntaEx.setDeCuestionario(deCuest);
				preguntaEx.setPersona(persona);
				preguntaEx.setDescripcion(descripcion);		
				preguntaEx.setTipoPreg(tipoPreg);
				persistencia.hacerPersistente(preguntaEx);
			    /* Creo la nota que se asocia entre evaluacion y pregunta */
			  	Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria);
				if(idCategoria!=null){
					// idCategoria must parse as a long; anything else throws, and the catch below
					// turns that into a null return.
					CategoriaPregunta cp = (CategoriaPregunta) this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta",new Long(idCategoria));
					nota.setCategoria(cp);
				}
			    persistencia.hacerPersistente(nota);		
			    /* seteo la calificacion  */
			    Set<Puntuacion> calificaciones=new HashSet<Puntuacion>();
			    calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{ //quiere decir que existe la pregunta
				/* Busco el objeto pregunta y le actualizo sus atributos */
				preguntaEx = (PAsociacion)this.persistencia.getObjectoPorId("persistencia.dominio.PAsociacion",idPregunta);
				// Any response stored for this question, in any evaluation, locks its content.
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx","preg.id=="+idPregunta);
				/* Signfica que la pregunta ya se encuentra respondida por una persona y no se debe actualizar el cuerpo de las opciones */ 
				
				if(hayResp!=null && hayResp.size()>0 )
					preguntaUsadayRespondida = true; 
				if(!preguntaUsadayRespondida){
					preguntaEx.setDescripcion(descripcion);
									
					/* Primero se deben borrar los objetos que correspondian a las opciones anteriores */
					Vector frasesB=new Vector();
					Vector frases=new Vector();
					// Every B phrase whose order is between 1 and the stored option count gets
					// deleted. A phrases are deleted only when their order appears in frOrdenMod,
					// which is when a new file came for that option; their old attachment is
					// removed from disk and from storage first.
					for(int i=1;i<=preguntaEx.getCantOpciones();i++){
						Iterator it=preguntaEx.getParejaB().iterator();
						while(it.hasNext()){
							Frase fr=(Frase)it.next();
							if(fr.getOrden()==i){
								frasesB.addElement(fr);
								Iterator itA=preguntaEx.getParejaA().iterator();
								while(itA.hasNext()){
									Frase fr2 =(Frase)itA.next();
									for(int j=0;j<filesOpc.size();j++){
										if(fr2.getOrden()==frOrdenMod[j]){//si esta entre los que fueron modificados
											if(fr2.getAdjunto()!=null){
												this.eliminarArchivoAdjunto(fr2.getAdjunto().getPath(), fr2.getAdjunto().getNombre());
												Archivo arch2 = fr2.getAdjunto();
												fr2.setAdjunto(null);
												this.persistencia.deletePersistente(arch2);
											}
											frases.addElement(fr2);
										}
									}
								}
							}	
						}
					}
					// The links are removed from the collections before the phrase objects are
					// deleted, so the question never points at deleted phrases.
					preguntaEx.getParejaB().removeAll(preguntaEx.getParejaB());
					persistencia.deletePersistente(frasesB);
					preguntaEx.getParejaA().removeAll(frases);
					persistencia.deletePersistente(frases);
				}
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);	
				nota.setObligatoria(isObligatoria);
				if(idCategoria!=null){
					CategoriaPregunta cp = (CategoriaPregunta) this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta",new Long(idCategoria));
					nota.setCategoria(cp);
				}
			}	
			if(!preguntaUsadayRespondida){//si no esta siendo respondida la opcion puedo hacer los cambios
				// listaB replaces the B side outright; the A side is merged by order below, so
				// untouched options keep their stored phrase and attachment.
				preguntaEx.setParejaB(listaB);
				/* Tomo las opciones existentes y las actualizo */
				Set opcionesAnt = preguntaEx.getParejaA();
				Iterator itOpc = opcionesAnt.iterator();
				while(itOpc.hasNext()){
					Frase fr =(Frase)itOpc.next();
					/* itero entre todas las frases que se enviaron desde la interface para guardar nuevamente */
					Iterator itOpcG=listaA.iterator();
					while(itOpcG.hasNext()){
						Frase fr2 =(Frase)itOpcG.next();
						// Matching is by order number alone, so two phrases in listaA with the
						// same order both write here and the last one wins.
						if(fr.getOrden()==fr2.getOrden())
							fr.setTexto(fr2.getTexto());
					}	
				}
				/* ahora obtengo las que estan en la lista Grande(correspondiente a las modificadas) y no en la lista grande(correspondiente a las anteriores) */
				Set nuevasOpc=new HashSet();
				Iterator itOpcG=listaA.iterator();
				while(itOpcG.hasNext()){
					Frase fr =(Frase)itOpcG.next();
					/* itero entre todas las frases que ya estaban guardadas para ver cuales no se encuentran */
					boolean isAnt = false;
					Iterator itOpcAnt=opcionesAnt.iterator();
					while(itOpcAnt.hasNext()){
						Frase fr2 =(Frase)itOpcAnt.next();
						if(fr.getOrden()==fr2.getOrden()){
							isAnt = true;
							break;
						}	
					}
					// Only orders that no surviving A phrase has become new phrases; this covers
					// the options deleted above because their attachment was replaced.
					if(!isAnt){
						/* quiere decir que no estaba entre las anteriores */
						Frase nuevaFr = new Frase(fr.getOrden(),fr.getTexto());
						persistencia.hacerPersistente(nuevaFr);
						/* busco a quien corresponde el adjunto */
						for(int j=0;j<filesOpc.size();j++){
							int indice=frOrdenMod[j];
							if(fr.getOrden()==indice){
								// The "_" plus order suffix keeps option attachments of the same
								// question apart from each other.
								Archivo adj =this.almacenarArchivoAdjuntoOpcPreg(new File((String)filesOpc.elementAt(j)),preguntaEx.getPersona(),pathArchivoAbsoluto,"_"+indice);
								nuevaFr.setAdjunto(adj);
							}
						}
						nuevasOpc.add(nuevaFr);
					}
				}
				opcionesAnt.addAll(nuevasOpc);
				preguntaEx.setParejaA(opcionesAnt);				
				preguntaEx.setCantOpciones(cantOpc);
				
				
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				// The "id-" prefix ties the stored files to this question; the id is there because
				// the question was made persistent earlier.
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj, preguntaEx.getPersona(), pathArchivoAbsoluto, preguntaEx.getId()+"-", ARCHIVO_DE.EVALUACION_PREGUNTA);
				Set archivosAdjuntosPreg = (Set)resultados.elementAt(0);
				// The error flag is parsed but nothing uses it, so a failed attachment store does
				// not stop the question from being saved.
				Boolean flagError = Boolean.parseBoolean((String)resultados.elementAt(1));
				if(archivosAdjuntosPreg.size()>0){
					/* Agrego los archivos adjuntos a la referencia que ya existe */
					Set adjPregs=preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}
			return preguntaEx.getId();
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","agregarModificarPreguntaAT");	
			return null;
		}
	}

	/**
	 * Works like the association version, but the blanks set is swapped in whole; existing Frase
	 * blanks are deleted rather than merged.
	 */
	public Long agregarModificarPreguntaCF(String tipoPreg, Long idPregunta, Long idEval, String tipoEval, String descripcion, double puntuacion, String textoRh, Set conjPal, boolean seLista,Long idPersona,boolean deCuest,boolean isObligatoria,String idCategoria,String pathArchivoAbsoluto,Vector archivosAdj) throws Exception{
		try{
			boolean preguntaUsadayRespondida = false;
			PCompletarFrase preguntaEx;
			// Unlike the other two methods, the person is loaded for updates as well, even though
			// only the create branch uses it.
			Persona persona = (Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
			if(!persistencia.existeObjetoPorId("persistencia.dominio.PCompletarFrase",idPregunta)){
				Evaluacion eval = this.levantarEvaluacion( idEval , tipoEval);
				int orden = eval.cantidadPreguntas();
				/*	 Seteo la referencia entre la persona y la nueva pregunta */
				/* persisto la pregunta */
				preguntaEx = new PCompletarFrase();
				preguntaEx.setDeCuestionario(deCuest);
				preguntaEx.setPersona(persona);
				preguntaEx.setTipoPreg(tipoPreg);
				preguntaEx.setDescripcion(descripcion);
				preguntaEx.setMostrarOpciones(seLista);
				preguntaEx.setTexto(textoRh);
				preguntaEx.setBlancos(conjPal);
				persistencia.hacerPersistente(preguntaEx);
			    /* Creo la nota que se asocia entre evaluacion y pregunta */
			  	Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria);
				if(idCategoria!=null){
					CategoriaPregunta cp = (CategoriaPregunta) this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta",new Long(idCategoria));
					nota.setCategoria(cp);
				}
			    persistencia.hacerPersistente(nota);		
			    /* seteo la calificacion  */
			    Set<Puntuacion> calificaciones=new HashSet<Puntuacion>();
			    calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{
				/* Busco el objeto pregunta y le actualizo sus atributos */
				preguntaEx = (PCompletarFrase)this.persistencia.getObjectoPorId("persistencia.dominio.PCompletarFrase",idPregunta);
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx","preg.id=="+idPregunta);
				/* Signfica que la pregunta ya se encuentra respondida por una persona y no se debe actualizar el cuerpo de las opciones */ 
				if(hayResp!=null && hayResp.size()>0 )
					preguntaUsadayRespondida = true; 
				if(!preguntaUsadayRespondida){
					preguntaEx.setDescripcion(descripcion);
					preguntaEx.setMostrarOpciones(seLista);
					preguntaEx.setTexto(textoRh);
					/* Primero se deben borrar los objetos que correspondian a las opciones anteriores */
					Vector frases=new Vector();
					// The blanks are copied into a separate Vector first so the set can be emptied
					// before those objects are deleted.
					Iterator it=preguntaEx.getBlancos().iterator();
					while(it.hasNext()){
						Frase fr=(Frase)it.next();
						frases.addElement(fr);
					}
					preguntaEx.getBlancos().removeAll(preguntaEx.getBlancos());
					persistencia.deletePersistente(frases);
					// conjPal replaces the blanks even when it is empty, which leaves the question
					// with no blanks.
					preguntaEx.setBlancos(conjPal);
				}
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);	
				nota.setObligatoria(isObligatoria);
				if(idCategoria!=null){
					CategoriaPregunta cp = (CategoriaPregunta) this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta",new Long(idCategoria));
					nota.setCategoria(cp);
				}
			}	
			if(!preguntaUsadayRespondida){//si no esta siendo respondida la opcion puedo hacer los cambios	
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj, preguntaEx.getPersona(), pathArchivoAbsoluto, preguntaEx.getId()+"-", ARCHIVO_DE.EVALUACION_PREGUNTA);
				Set archivosAdjuntosPreg = (Set)resultados.elementAt(0);
				Boolean flagError = Boolean.parseBoolean((String)resultados.elementAt(1));
				if(archivosAdjuntosPreg.size()>0){
					/* Agrego los archivos adjuntos a la referencia que ya existe */
					Set adjPregs=preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}
			return preguntaEx.getId();
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","agregarModificarPreguntaCF");
			return null;
		}
	}		
	
	/**
	 * Works like the other two, but has no option phrases: only the statement and the expected
	 * numeric answer are locked once responses exist.
	 */
	public Long agregarModificarPreguntaNC(String tipoPreg, Long idPregunta, Long idEval, String tipoEval,double puntuacion, String pregunta, 
			double resp, Long idPersona,boolean deCuest,boolean isObligatoria,String idCategoria,String pathArchivoAbsoluto,Vector archivosAdj) throws Exception{
		try{
			boolean preguntaUsadayRespondida = false;
			PNumericaCalculada preguntaEx;
			if(!persistencia.existeObjetoPorId("persistencia.dominio.PNumericaCalculada",idPregunta)){
				Evaluacion eval = this.levantarEvaluacion( idEval , tipoEval);
				int orden = eval.cantidadPreguntas();
				preguntaEx = new PNumericaCalculada();
				preguntaEx.setDeCuestionario(deCuest);
				preguntaEx.setTipoPreg(tipoPreg);
				preguntaEx.setPregunta(pregunta);
				preguntaEx.setRespuesta(resp);
				/* Seteo la referencia entre la persona y la nueva pregunta */	 
				Persona persona = (Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
				preguntaEx.setPersona(persona);
				persistencia.hacerPersistente(preguntaEx);
				/* Creo la nota que se asocia entre evaluacion y pregunta */
				Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria);
				if(idCategoria!=null){
					CategoriaPregunta cp = (CategoriaPregunta) this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta",new Long(idCategoria));
					nota.setCategoria(cp);
				}
				persistencia.hacerPersistente(nota);		
				Set<Puntuacion> calificaciones=new HashSet<Puntuacion>();
				calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{
				/* Busco el objeto pregunta y le actualizo sus atributos */
				preguntaEx = (PNumericaCalculada)this.persistencia.getObjectoPorId("persistencia.dominio.PNumericaCalculada",idPregunta);
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx","preg.id=="+idPregunta);
				/* Signfica que la pregunta ya se encuentra respondida por una persona y no se debe actualizar el cuerpo de las opciones */ 
				if(hayResp!=null && hayResp.size()>0 )
					preguntaUsadayRespondida = true; 		
				if(!preguntaUsadayRespondida){
					preguntaEx.setPregunta(pregunta);
					preguntaEx.setRespuesta(resp);
				}
				// getPuntuacionPorId looks up the score linked to idEval; if the question is not
				// in that evaluation the result is null, the dereference fails, and the method
				// returns null.
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);	
				nota.setObligatoria(isObligatoria);
				if(idCategoria!=null){
					CategoriaPregunta cp = (CategoriaPregunta) this.persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta",new Long(idCategoria));
					nota.setCategoria(cp);
				}
			}
			if(!preguntaUsadayRespondida){
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj, preguntaEx.getPersona(), pathArchivoAbsoluto, preguntaEx.getId()+"-", ARCHIVO_DE.EVALUACION_PREGUNTA);
				Set archivosAdjuntosPreg = (Set)resultados.elementAt(0);
				Boolean flagError = Boolean.parseBoolean((String)resultados.elementAt(1));
				if(archivosAdjuntosPreg.size()>0){
					/* Agrego los archivos adjuntos a la referencia que ya existe */
					Set adjPregs=preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}
			return preguntaEx.getId();
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","agregarModificarPreguntaNC");
			return null;
		}
	}
		
	

	/**	Agrega una nueva pregunta de Opcion Multiple o modifica una existente.
	 * @param tipoPreg tipo de pregunta
	 * @param idPregunta identificador numerico de la pregunta
	 * @param idEval identificador de la evaluacion donde se encuentra la pregunta
	 * @param tipoEval tipo de evaluacion
	 * @param puntuacion cantidad de puntos
	 * @param pregunta texto de la pregunta
	 * @param opciones opciones posibles para responder
	 * @param cantOpc cantidad de opciones
	 * @param cantOpcCorrectas cantidad de opciones correctas
	 * @param unaResp indica si habra una unica respuesta correcta
	 * @param ordenAlfabetico indica si desea que se las opciones se ordenen alfabeticamente
	 * @param filesOpc files de los adjuntos a las frases
	 * @param frOrdenMod orden de las frases con adjunto
	 * @param idPersona identificador de la persona que agrega la pregunta
	 * @param deCuest indica si es una pregunta de cuestionario
	 * @param isObligatoria indica si la pregunta es obligatoria
	 * @param idCategoria identificador de la categoria
	 * @param pathArchivoAbsoluto path absoluto del archivo
	 * @param archivosAdj vector con archivos adjuntos
	 * @return clave unica de la pregunta
	 */
	public java.lang.Long agregarModificarPreguntaOM(String tipoPreg, java.lang.Long idPregunta,
													 java.lang.Long idEval, String tipoEval,
													 double puntuacion, String pregunta,
													 java.util.Set opciones, int cantOpc, int cantOpcCorrectas, 
													 boolean unaResp, boolean ordenAlfabetico, 
													 java.util.Vector filesOpc, int[] frOrdenMod, java.lang.Long idPersona,
													 boolean deCuest, boolean isObligatoria, String idCategoria, 
													 String pathArchivoAbsoluto, java.util.Vector archivosAdj) throws Exception{
		try {
			//si la pregunta no existe la agrego, sino la modifico
			boolean preguntaUsadayRespondida = false;
			POpcionMultiple preguntaEx;
			if (! persistencia.existeObjetoPorId("persistencia.dominio.POpcionMultiple", idPregunta)){
				//levanto la evaluacion
				Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
				//calculo el orden
				int orden = eval.cantidadPreguntas();
				//creo la pregunta
				preguntaEx = new POpcionMultiple();
				preguntaEx.setDeCuestionario(deCuest);
				//le seteo la persona
				Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
				preguntaEx.setPersona(persona);
				//seteo todos los atributos
				preguntaEx.setTipoPreg(tipoPreg);
				preguntaEx.setPregunta(pregunta);
				preguntaEx.setRespuestaCorrecta(cantOpcCorrectas);
				preguntaEx.setUnaRespuesta(unaResp);
				preguntaEx.setOrdenAlfabetico(ordenAlfabetico);
				//hago persistente la pregunta
				persistencia.hacerPersistente(preguntaEx);
				//creo la puntuacion para tal evaluacion
				Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria); //seteo si es obligatoria o no la pregunta
				if(idCategoria != null){
					// idCategoria must be a decimal number text when not null, otherwise the Long
					// conversion throws and the method returns null.
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);
				}
				//hago persistente la puntuacion
				persistencia.hacerPersistente(nota);
				Set calificaciones = new HashSet();
				calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{
				preguntaEx = (POpcionMultiple)persistencia.getObjectoPorId("persistencia.dominio.POpcionMultiple", idPregunta);
				//ME FIJO SI EL OBJETO no ESTA EN USO
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx", new StringBuffer("preg.id==").append(idPregunta).toString());
				if (hayResp != null && hayResp.size()>0){
					preguntaUsadayRespondida = true;
				}
				if (!preguntaUsadayRespondida){
					//es mas si esta en uso no lo dejo modificarlo
					//seteo los atributos
					preguntaEx.setPregunta(pregunta);
					preguntaEx.setRespuestaCorrecta(cantOpcCorrectas);
					preguntaEx.setUnaRespuesta(unaResp);
					preguntaEx.setOrdenAlfabetico(ordenAlfabetico);	
					//elimino las frases cuyo adjunto cambia (y sus archivos adj si tienen).
					Vector frases = new Vector();
					Iterator it = preguntaEx.getOpciones().iterator();
					while (it.hasNext()){
						Frase fr = (Frase)it.next();
						for (int i=0; i<filesOpc.size(); i++){
							// frOrdenMod is indexed by the position in filesOpc, so it must hold
							// at least filesOpc.size() entries; each entry is the option order
							// whose attachment is being replaced.
							int indice = frOrdenMod[i]; 
							// An existing option whose order appears in frOrdenMod is dropped
							// entirely (text and attachment) and is rebuilt later from the
							// incoming options as if it were new.
							if (fr.getOrden()==indice){
								if (fr.getAdjunto() != null){
									Archivo arch2 = fr.getAdjunto();
									//elimino el archivo del disco
									eliminarArchivoDeCarpeta(arch2.getPath(), arch2.getNombre());
									//asigno a la frase como que no contiene archivo adj
									fr.setAdjunto(null);
									//elimino el archivo de la base
									persistencia.deletePersistente(arch2);
								}
								// The same option can be added more than once if its order is
								// repeated in frOrdenMod; removeAll and the delete below receive
								// duplicates in that case.
								frases.addElement(fr);	
							}
						}
					}
					// The options are collected first and removed after the loop because removing
					// from the set while iterating it would break the iterator.
					preguntaEx.getOpciones().removeAll(frases);	
					persistencia.deletePersistente(frases); //bajo todos las frases de la base 
				}
				// The score edited is the one tied to this evaluation; the question can have
				// scores for other evaluations that stay unchanged.
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);	
				nota.setObligatoria(isObligatoria);
				if(idCategoria != null){
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);
				}
			}
			// A question that already has answers keeps its options and attachments untouched;
			// only the score, mandatory flag and category of this evaluation were updated above.
			if (!preguntaUsadayRespondida){
				/** ACA CREO LAS OPCIONES INCORPORANDOLES SU ARCHIVO ADJUNTO SI TIENE*/
				Set opcionesAnt = preguntaEx.getOpciones();
				Iterator itOpc = opcionesAnt.iterator();
				while (itOpc.hasNext()){
					Frase fr = (Frase)itOpc.next();
					Iterator itOpcG = opciones.iterator();
					while (itOpcG.hasNext()){
						Frase fr2 = (Frase)itOpcG.next();
						// Options are matched by their order number, not by identity, so an
						// incoming option with the order of a kept option only overwrites that
						// option's text.
						if (fr.getOrden()==fr2.getOrden()){
							fr.setTexto(fr2.getTexto());	
						}
					}
				}
				//recorro las opciones (del guardar global en session) y veo cuales son nuevas
				Set nuevasOpc = new HashSet();
				Iterator itOpcG = opciones.iterator();
				while (itOpcG.hasNext()){
					Frase fr = (Frase)itOpcG.next();
					//veo si la fr es de las anteriores
					boolean isAnt = false;
					Iterator itOpcAnt = opcionesAnt.iterator();
					while (itOpcAnt.hasNext()){
						Frase fr2 = (Frase)itOpcAnt.next();
						// An incoming option counts as new only if no kept option shares its
						// order; the options removed earlier for a changed attachment no longer
						// appear here, so they are recreated.
						if (fr.getOrden()==fr2.getOrden()){
							isAnt = true;
							break;
						}
					}
					if (!isAnt){
						//es nueva asi que la agrego a la base y la seteo en la pregunta a modif
						Frase nuevaFr = new Frase(fr.getOrden(), fr.getTexto());
						persistencia.hacerPersistente(nuevaFr);
						//SI LA FRASE TIENE ADJUNTOS LES VOY A ALMACENAR
						for (int j=0; j<filesOpc.size(); j++){
							int indice = frOrdenMod[j]; 
							// The attachment file for a new option is the filesOpc entry whose
							// frOrdenMod value equals the option's order, stored with "_" plus
							// that order as suffix, for example "_3" for order 3.
							if (fr.getOrden()==indice){
								//AHORA LE INCORPORO ARCHIVOS x si tiene adjuntos
								Archivo adj = almacenarArchivoAdjuntoOpcPreg(new File((String)filesOpc.elementAt(j)), preguntaEx.getPersona(), pathArchivoAbsoluto, new StringBuffer("_").append(indice).toString());	
								nuevaFr.setAdjunto(adj);
							}
						}
						nuevasOpc.add(nuevaFr);
					}
				}
				// opcionesAnt is the question's own set, so adding the new options here also
				// changes the question before it is set back.
				opcionesAnt.addAll(nuevasOpc);
				preguntaEx.setOpciones(opcionesAnt);
				preguntaEx.setCantOpciones(cantOpc);
				/**ACA SETEO LOS ARCHIVOS ADJUNTOS*/ 
				//Manejo del vector de archivos adjuntos
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				//almaceno y versiono los archivos adjuntos de la pregunta
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj, 
						 												  preguntaEx.getPersona(), pathArchivoAbsoluto, new StringBuffer().append(preguntaEx.getId()).append("-").toString(), ARCHIVO_DE.EVALUACION_PREGUNTA);
				///recupero los valores
				Set archivosAdjuntosPreg = (Set)resultados.elementAt(0);
				// The success flag returned in the second slot is parsed but not used; only the
				// size of the returned set decides whether attachments are added.
				Boolean.parseBoolean((String)resultados.elementAt(1));
				//solo si se almacenaron correctamente pues # de archivos > 0 los ingreso a la lista
				if (archivosAdjuntosPreg.size() > 0){
					Set adjPregs = preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}
			//si hubo exito devuelvo la id, sino null
			return preguntaEx.getId();
		}
		catch (Exception ee){
			// Every failure is reported through Utils.generarExcepcion and turned into a null
			// return, so callers must treat null as the failure result rather than expect an
			// exception.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarPreguntaOM");
			return null;
		}
	}

	
	/**	Agrega una nueva pregunta de Respuesta Abierta o modifica una existente.
	 * @param tipoPreg tipo de pregunta
	 * @param idPregunta identificador numerico de la pregunta
	 * @param idEval identificador de la evaluacion donde se encuentra la pregunta
	 * @param tipoEval tipo de evaluacion
	 * @param puntuacion cantidad de puntos
	 * @param pregunta texto de la pregunta
	 * @param idPersona identificador de la persona que agrega la pregunta
	 * @param deCuest indica si es una pregunta de cuestionario
	 * @param isObligatoria indica si la pregunta es obligatoria
	 * @param idCategoria identificador de la categoria
	 * @param pathArchivoAbsoluto path absoluto del archivo
	 * @param archivosAdj vector con archivos adjuntos
	 * @return clave unica de la pregunta
	 */
	public java.lang.Long agregarModificarPreguntaRA(String tipoPreg, java.lang.Long idPregunta,
													 java.lang.Long idEval, String tipoEval,
													 double puntuacion, String pregunta, java.lang.Long idPersona,
													 boolean deCuest, boolean isObligatoria, String idCategoria, 
													 String pathArchivoAbsoluto, java.util.Vector archivosAdj) throws Exception{
		try {
			//si la pregunta no existe la agrego, sino la modifico
			boolean preguntaUsadayRespondida = false;
			PRespuestaAbierta preguntaEx;
			// The existence check is per class, so an id belonging to a question of another type
			// is treated as a new open answer question.
			if (! persistencia.existeObjetoPorId("persistencia.dominio.PRespuestaAbierta", idPregunta)){
				//levanto la evaluacion
				Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
				//calculo el orden
				int orden = eval.cantidadPreguntas();
				//creo la pregunta
				preguntaEx = new PRespuestaAbierta();
				preguntaEx.setDeCuestionario(deCuest);
				//le seteo la persona
				Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
				preguntaEx.setPersona(persona);
				//seteo todos los atributos
				preguntaEx.setTipoPreg(tipoPreg);
				preguntaEx.setPregunta(pregunta);
				//hago persistente la pregunta
				persistencia.hacerPersistente(preguntaEx);
				//creo la puntuacion para tal evaluacion
				Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria); //seteo si es obligatoria o no la pregunta
				if(idCategoria != null){
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);
				}
				//hago persistente la puntuacion
				persistencia.hacerPersistente(nota);
				Set calificaciones = new HashSet();
				calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{
				preguntaEx = (PRespuestaAbierta)persistencia.getObjectoPorId("persistencia.dominio.PRespuestaAbierta", idPregunta);
				//ME FIJO SI EL OBJETO no ESTA EN USO
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx", new StringBuffer("preg.id==").append(idPregunta).toString());
				if (hayResp != null && hayResp.size()>0){
					preguntaUsadayRespondida = true;   
				}
				if (!preguntaUsadayRespondida){
					//es mas si esta en uso no lo dejo modificarlo
					//seteo los atributos
					preguntaEx.setPregunta(pregunta);
				}
				// Only the score for this evaluation is changed, even when the question also
				// belongs to other evaluations.
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);	
				nota.setObligatoria(isObligatoria);
				if(idCategoria != null){
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);
				}
			}
			if (!preguntaUsadayRespondida){
				/**ACA SETEO LOS ARCHIVOS ADJUNTOS*/ 
				//Manejo del vector de archivos adjuntos
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				//almaceno y versiono los archivos adjuntos de la pregunta
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj, 
						 												  preguntaEx.getPersona(), pathArchivoAbsoluto, new StringBuffer().append(preguntaEx.getId()).append("-").toString(), ARCHIVO_DE.EVALUACION_PREGUNTA);
				///recupero los valores
				Set archivosAdjuntosPreg = (Set)resultados.elementAt(0);
				Boolean.parseBoolean((String)resultados.elementAt(1));
				//solo si se almacenaron correctamente pues # de archivos > 0 los ingreso a la lista
				if (archivosAdjuntosPreg.size() > 0){
					Set adjPregs = preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}
			//si hubo exito devuelvo la id, sino null
			return preguntaEx.getId();
		}
		catch (Exception ee){
			// Errors are reported and turned into a null return instead of being propagated.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarPreguntaRA");
			return null;
		}
	}

	/**	Agrega una nueva pregunta de Respuesta Cerrada o modifica una existente.
	 * @param tipoPreg tipo de pregunta
	 * @param idPregunta identificador numerico de la pregunta
	 * @param idEval identificador de la evaluacion donde se encuentra la pregunta
	 * @param tipoEval tipo de evaluacion
	 * @param puntuacion cantidad de puntos
	 * @param pregunta texto de la pregunta
	 * @param resp texto de respuesta
	 * @param idPersona identificador de la persona que agrega la pregunta
	 * @param deCuest indica si es una pregunta de cuestionario
	 * @param isObligatoria indica si la pregunta es obligatoria
	 * @param idCategoria identificador de la categoria
	 * @param pathArchivoAbsoluto path absoluto del archivo
	 * @param archivosAdj vector con archivos adjuntos
	 * @return clave unica de la pregunta
	 */
	public java.lang.Long agregarModificarPreguntaRC(String tipoPreg, java.lang.Long idPregunta,
													 java.lang.Long idEval, String tipoEval,
													 double puntuacion, String pregunta, String resp,
													 java.lang.Long idPersona, boolean deCuest, boolean isObligatoria, 
													 String idCategoria, String pathArchivoAbsoluto, java.util.Vector archivosAdj) throws Exception{
		try {
			//si la pregunta no existe la agrego, sino la modifico
			boolean preguntaUsadayRespondida = false;   
			PRespuestaCerrada preguntaEx;
			// An id that exists only for another question type makes this branch create a new
			// closed answer question.
			if (! persistencia.existeObjetoPorId("persistencia.dominio.PRespuestaCerrada", idPregunta)){
				//levanto la evaluacion
				Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
				//calculo el orden
				int orden = eval.cantidadPreguntas();
				//creo la pregunta
				preguntaEx = new PRespuestaCerrada();
				preguntaEx.setDeCuestionario(deCuest);
				//le seteo la persona
				Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
				preguntaEx.setPersona(persona);
				//seteo todos los atributos
				preguntaEx.setTipoPreg(tipoPreg);
				preguntaEx.setPregunta(pregunta);
				preguntaEx.setRespuesta(resp);
				//hago persistente la pregunta
				persistencia.hacerPersistente(preguntaEx);
				//creo la puntuacion para tal evaluacion
				Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria);
				if(idCategoria != null){
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);
				}
				//hago persistente la puntuacion
				persistencia.hacerPersistente(nota);
				Set calificaciones = new HashSet();
				calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{
				preguntaEx = (PRespuestaCerrada)persistencia.getObjectoPorId("persistencia.dominio.PRespuestaCerrada", idPregunta);
				//ME FIJO SI EL OBJETO no ESTA EN USO
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx", new StringBuffer("preg.id==").append(idPregunta).toString());
				if (hayResp != null && hayResp.size()>0){
					preguntaUsadayRespondida = true;   
				}
				if (!preguntaUsadayRespondida){
					//es mas si esta en uso no lo dejo modificarlo
					//seteo los atributos
					preguntaEx.setPregunta(pregunta);
					preguntaEx.setRespuesta(resp);
				}
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);	
				nota.setObligatoria(isObligatoria);
				if(idCategoria != null){
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);
				}
			}
			if (!preguntaUsadayRespondida){
				/**ACA SETEO LOS ARCHIVOS ADJUNTOS*/ 
				//Manejo del vector de archivos adjuntos
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				//almaceno y versiono los archivos adjuntos de la pregunta
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj, 
						 												  preguntaEx.getPersona(), pathArchivoAbsoluto, new StringBuffer().append(preguntaEx.getId()).append("-").toString(), ARCHIVO_DE.EVALUACION_PREGUNTA);
				///recupero los valores
				Set archivosAdjuntosPreg = (Set)resultados.elementAt(0);
				Boolean.parseBoolean((String)resultados.elementAt(1));
				//solo si se almacenaron correctamente pues # de archivos > 0 los ingreso a la lista
				if (archivosAdjuntosPreg.size() > 0){
					Set adjPregs = preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}
			//si hubo exito devuelvo la id, sino null
			return preguntaEx.getId();
		}
		catch (Exception ee){
			// On any error the method reports it and returns null.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarPreguntaRC");
			return null;
		}
	}

	
	/**	Agrega una nueva pregunta de Verdadero Falso o modifica una existente.
	 * @param tipoPreg tipo de pregunta
	 * @param idPregunta identificador numerico de la pregunta
	 * @param idEval identificador de la evaluacion donde se encuentra la pregunta
	 * @param tipoEval tipo de evaluacion
	 * @param puntuacion cantidad de puntos
	 * @param pregunta texto de la pregunta
	 * @param resp respuesta
	 * @param idPersona identificador de la persona que agrega la pregunta
	 * @param deCuest indica si es una pregunta de cuestionario
	 * @param isObligatoria indica si la pregunta es obligatoria
	 * @param idCategoria identificador de la categoria
	 * @param pathArchivoAbsoluto path absoluto del archivo
	 * @param archivosAdj vector con archivos adjuntos
	 * @return clave unica de la pregunta
	 */
	public java.lang.Long agregarModificarPreguntaVF(String tipoPreg, java.lang.Long idPregunta,
													 java.lang.Long idEval, String tipoEval,
													 double puntuacion, String pregunta, boolean resp,
													 java.lang.Long idPersona, boolean deCuest, boolean isObligatoria, 
													 String idCategoria, String pathArchivoAbsoluto, java.util.Vector archivosAdj) throws Exception{
		try {
			//si la pregunta no existe la agrego, sino la modifico
			boolean preguntaUsadayRespondida = false;
			PVerdaderoFalso preguntaEx;
			// An id that exists only for another question type makes this branch create a new true
			// or false question.
			if (! persistencia.existeObjetoPorId("persistencia.dominio.PVerdaderoFalso", idPregunta)){
				//levanto la evaluacion
				Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
				//calculo el orden
				int orden = eval.cantidadPreguntas();
				//creo la pregunta
				preguntaEx = new PVerdaderoFalso();
				preguntaEx.setDeCuestionario(deCuest);
				//le seteo todos los atributos
				preguntaEx.setTipoPreg(tipoPreg);
				preguntaEx.setPregunta(pregunta);
				preguntaEx.setRespuesta(resp);
				//seteo la persona
				Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
				preguntaEx.setPersona(persona);
				//hago persistente la pregunta
				persistencia.hacerPersistente(preguntaEx);
				//creo la puntuacion para tal evaluacion
				Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria);
				if(idCategoria != null){
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);	
				}
				//hago persistente la puntuacion
				persistencia.hacerPersistente(nota);
				Set calificaciones = new HashSet();
				calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{
				preguntaEx = (PVerdaderoFalso)persistencia.getObjectoPorId("persistencia.dominio.PVerdaderoFalso", idPregunta);
				//ME FIJO SI EL OBJETO no ESTA EN USO
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx", new StringBuffer("preg.id==").append(idPregunta).toString());
				if (hayResp != null && hayResp.size()>0){
					preguntaUsadayRespondida = true;   
				}
				if (!preguntaUsadayRespondida){
					//es mas si esta en uso no lo dejo modificarlo
					//seteo los atributos
					preguntaEx.setPregunta(pregunta);
					preguntaEx.setRespuesta(resp);
				}
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);	
				nota.setObligatoria(isObligatoria);
				if(idCategoria != null){
					CategoriaPregunta cp = (CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta" , new java.lang.Long(idCategoria));
					nota.setCategoria(cp);
				}
			}
			if (!preguntaUsadayRespondida){
				/**ACA SETEO LOS ARCHIVOS ADJUNTOS*/ 
				//Manejo del vector de archivos adjuntos
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				//almaceno y versiono los archivos adjuntos de la pregunta
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj, 
						 												  preguntaEx.getPersona(), pathArchivoAbsoluto, new StringBuffer().append(preguntaEx.getId()).append("-").toString(), ARCHIVO_DE.EVALUACION_PREGUNTA);
				///recupero los valores
				Set archivosAdjuntosPreg = (Set)resultados.elementAt(0);
				Boolean.parseBoolean((String)resultados.elementAt(1));
				//solo si se almacenaron correctamente pues # de archivos > 0 los ingreso a la lista
				if (archivosAdjuntosPreg.size() > 0){
					Set adjPregs = preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}
			//si hubo exito devuelvo la id, sino null
			return preguntaEx.getId();
		}
		catch (Exception ee){
			// On any error the method reports it and returns null.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarPreguntaVF");
			return null;
		}
	}

	/** Elimina del disco el archivo con el nombre dado, solo si queda dentro de la carpeta indicada.
	 * @param carpeta path de la carpeta del archivo
	 * @param nombre nombre del archivo
	 */
	private void eliminarArchivoDeCarpeta(String carpeta, String nombre) throws java.io.IOException {
		// With no folder or no name there is nothing to resolve, so the call does nothing instead
		// of building a path from null.
		if (carpeta == null || nombre == null) return;
		// Both paths are made canonical before comparing so that "..", "." and symbolic links
		// cannot make a file outside the folder look like it starts with the folder path.
		File dir = new File(carpeta).getCanonicalFile();
		File archivo = new File(dir, nombre).getCanonicalFile();
		// The name is resolved against the canonical folder and must stay strictly inside it: a
		// name such as "../x" or an absolute path resolves outside and is skipped, and a name that
		// resolves to the folder itself fails the separator check, so only a regular file directly
		// or deeper under the folder is ever deleted.
		if (archivo.getPath().startsWith(dir.getPath() + File.separator) && archivo.isFile()) {
			archivo.delete();
		}
	}

	public Long agregarModificarPreguntaFT(
			String tipoPreg, 
			Long idPregunta,
			Long idEval,
			String tipoEval,
			double puntuacion,
			String consigna,
			Set preguntas,
			Set respuestas,
			Set respCorr,
			int cantPreg,
			int cantRtas,
			boolean ordenAlfabetico,
			Long idPersona,
			boolean deCuest,
			boolean isObligatoria,
			String idCategoria,
			String pathArchivoAbsoluto,
			Vector archivosAdj
	)throws Exception{
		try{
			PFormatoTabla preguntaEx;
			boolean preguntaUsadayRespondida = false;
			if (!persistencia.existeObjetoPorId("persistencia.dominio.PFormatoTabla", idPregunta)){
				Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
				int orden = eval.cantidadPreguntas();
				preguntaEx = new PFormatoTabla();
				preguntaEx.setDeCuestionario(deCuest);
				Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
				preguntaEx.setPersona(persona);
				preguntaEx.setTipoPreg(tipoPreg);
				preguntaEx.setDescripcion(consigna);
				preguntaEx.setRespuestas(respuestas);
				preguntaEx.setRespCorrectas(respCorr);
				preguntaEx.setPreguntas(preguntas);
				preguntaEx.setCantPreguntas(cantPreg);
				preguntaEx.setCantRespuestas(cantRtas);
				preguntaEx.setOrdenAlfabetico(ordenAlfabetico);
				persistencia.hacerPersistente(preguntaEx);
				Puntuacion nota = new Puntuacion();
				nota.setIdEx_Autoex(idEval);
				nota.setValor(puntuacion);
				nota.setOrden(orden+1);
				nota.setObligatoria(isObligatoria);
				if (idCategoria != null ){
					CategoriaPregunta cp = (CategoriaPregunta) persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta", new Long(idCategoria));
					nota.setCategoria(cp);
				}
				persistencia.hacerPersistente(nota);
				Set calificaciones = new HashSet();
				calificaciones.add(nota);
				preguntaEx.setPuntuacion(calificaciones);
			}
			else{
				preguntaEx = (PFormatoTabla) persistencia.getObjectoPorId("persistencia.dominio.PFormatoTabla", idPregunta);
				Vector hayResp = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx", new StringBuffer("preg.id==").append(idPregunta).toString());
				if (hayResp != null && hayResp.size()>0){
					preguntaUsadayRespondida = true;
				}
				if (!preguntaUsadayRespondida){
					preguntaEx.setDescripcion(consigna);
					preguntaEx.setCantPreguntas(cantPreg);
					preguntaEx.setCantRespuestas(cantRtas);
					preguntaEx.setOrdenAlfabetico(ordenAlfabetico);
					Vector frasesRespuestas = new Vector();
					for(Iterator itRespuestas = preguntaEx.getRespuestas().iterator(); itRespuestas.hasNext(); ){
						Frase fr = (Frase)itRespuestas.next();
						frasesRespuestas.addElement(fr);
					}
					Vector frasesPreguntas = new Vector();
					for(Iterator itPreguntas = preguntaEx.getPreguntas().iterator(); itPreguntas.hasNext(); ){
						Frase fr = (Frase)itPreguntas.next();
						frasesPreguntas.addElement(fr);
					}
					Vector frasesRespCorr = new Vector();
					for(Iterator itRespCorr = preguntaEx.getRespCorrectas().iterator(); itRespCorr.hasNext(); ){
						Frase fr = (Frase)itRespCorr.next();
						frasesRespCorr.addElement(fr);
					}
					preguntaEx.getRespCorrectas().removeAll(frasesRespCorr);
					persistencia.deletePersistente(frasesRespCorr);
					preguntaEx.getRespuestas().removeAll(frasesRespuestas);
					persistencia.deletePersistente(frasesRespuestas);
					preguntaEx.getPreguntas().removeAll(frasesPreguntas);
					persistencia.deletePersistente(frasesPreguntas);
					preguntaEx.setRespuestas(respuestas);
					preguntaEx.setRespCorrectas(respCorr);
					preguntaEx.setPreguntas(preguntas);
				}
				Puntuacion nota = preguntaEx.getPuntuacionPorId(idEval);
				nota.setValor(puntuacion);
				nota.setObligatoria(isObligatoria);
				if (idCategoria != null ){
					CategoriaPregunta cp = (CategoriaPregunta) persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta", new Long(idCategoria));
					nota.setCategoria(cp);
				}
			}
			if (!preguntaUsadayRespondida){
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo (
						archivosAdj, 
						preguntaEx.getPersona(),
						pathArchivoAbsoluto,
						new StringBuffer().append(preguntaEx.getId()).append("-").toString(),
						ARCHIVO_DE.EVALUACION_PREGUNTA);
				Set archivosAdjuntosPreg = (Set) resultados.elementAt(0);
				Boolean.parseBoolean((String) resultados.elementAt(1));
				if (archivosAdjuntosPreg.size()>0){
					Set adjPregs = preguntaEx.getAdjuntos();
					adjPregs.addAll(archivosAdjuntosPreg);
					preguntaEx.setAdjuntos(adjPregs);
				}
			}	
			return preguntaEx.getId();
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "agregarModificarPreguntaFT");
			return null;
		}

	}

	
	public PreguntaEx levantarPreguntaEval
	(
			Long idPreg, 
			String tipoPreg
	)
	throws Exception
	{
		PreguntaEx pregunta = null;
		try{
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0){
				pregunta = (PAsociacion) persistencia.getObjectoPorId("persistencia.dominio.PAsociacion", idPreg);
			}
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0){
				pregunta = (PCompletarFrase) persistencia.getObjectoPorId("persistencia.dominio.PCompletarFrase", idPreg);
			}
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0){
				pregunta = (PNumericaCalculada) persistencia.getObjectoPorId("persistencia.dominio.PNumericaCalculada", idPreg);
			}
			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
				pregunta = (POpcionMultiple) persistencia.getObjectoPorId("persistencia.dominio.POpcionMultiple", idPreg);
			}
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0){
				pregunta = (PRespuestaAbierta) persistencia.getObjectoPorId("persistencia.dominio.PRespuestaAbierta", idPreg);
			}
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0){
				pregunta = (PRespuestaCerrada) persistencia.getObjectoPorId("persistencia.dominio.PRespuestaCerrada", idPreg);
			}
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0){
				pregunta = (PVerdaderoFalso) persistencia.getObjectoPorId("persistencia.dominio.PVerdaderoFalso", idPreg);
			}
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0){
				pregunta = (PFormatoTabla) persistencia.getObjectoPorId("persistencia.dominio.PFormatoTabla", idPreg);
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "levantarPreguntaEval");
		}
		return pregunta;
	}

	public void eliminarPreguntas
	(
			Vector idsPregEliminar, 
			Vector tipoPregEliminar
	)
	throws Exception{
		try{
			for (int k=0; k<idsPregEliminar.size();k++){
				Long idPreg = new Long(idsPregEliminar.elementAt(k).toString());
				PreguntaEx pregEx = (PreguntaEx) persistencia.getObjectosPorClaseYFiltro(
						"persistencia.dominio.PreguntaEx", 
						"", 
						new StringBuffer("id==").append(idPreg).toString(), 
						true
				).elementAt(0);
				String tipoPreg = pregEx.getTipoPreg();
				PreguntaEx pregunta = levantarPreguntaEval(
						idPreg, 
						tipoPreg);
				if (pregunta.getAdjuntos().size()>0){
					while (pregunta.getAdjuntos().size()>0){
						Archivo f = (Archivo) pregunta.getAdjuntos().iterator().next();
						Set versiones = f.getArchivosVersionados();
						Iterator itVers = versiones.iterator();
						while (itVers.hasNext()){
							ArchivoVersionado aV = (ArchivoVersionado) itVers.next();
							String sentencia = new StringBuffer().append(SCRIPT_BASH.ELIMINAR_RM).append(" ").
							append(f.getPath()).append(" ").append(aV.getNombre()).toString();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							persistencia.deletePersistente(aV);
						}
						String sentencia = new StringBuffer().append(SCRIPT_BASH.ELIMINAR_RM).append(" ").
						append(f.getPath()).append(" ").append(f.getNombre()).toString();
						ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
						pregunta.getAdjuntos().remove(f);
						persistencia.deletePersistente(f);
					}
				}
				if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0){
					PAsociacion preg = (PAsociacion) pregunta;
					Vector frasesA = new Vector();
					for(Iterator it = preg.getParejaA().iterator(); it.hasNext(); ){
						Frase fr = (Frase)it.next();
						if (fr.getAdjunto()!=null){
							String sentencia = new StringBuffer().append(SCRIPT_BASH.ELIMINAR_RM).append(" ").
							append(fr.getAdjunto().getPath()).append(" ").append(fr.getAdjunto().getNombre()).toString();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							Archivo arch2 = fr.getAdjunto();
							fr.setAdjunto(null);
							persistencia.deletePersistente(arch2);
						}
						frasesA.addElement(fr);
					}
					Vector frasesB = new Vector();
					for(Iterator itParejaB = preg.getParejaB().iterator(); itParejaB.hasNext(); ){
						Frase fr = (Frase)itParejaB.next();
						frasesB.addElement(fr);
					}
					preg.getParejaA().removeAll(preg.getParejaA());
					preg.getParejaB().removeAll(preg.getParejaB());
					persistencia.deletePersistente(frasesA);
					persistencia.deletePersistente(frasesB);
				}
				if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0){
					PCompletarFrase preg = (PCompletarFrase) pregunta;
					Vector frases = new Vector();
					for(Iterator it = preg.getBlancos().iterator(); it.hasNext(); ){
						Frase fr = (Frase)it.next();
						frases.addElement(fr);
					}
					preg.getBlancos().removeAll(preg.getBlancos());
					persistencia.deletePersistente(frases);
				}
				if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
					POpcionMultiple preg = (POpcionMultiple) pregunta;
					Vector frases = new Vector();
					for(Iterator it = preg.getOpciones().iterator(); it.hasNext(); ){
						Frase fr = (Frase)it.next();
						if (fr.getAdjunto()!=null){
							String sentencia = new StringBuffer().append(SCRIPT_BASH.ELIMINAR_RM).append(" ").
							append(fr.getAdjunto().getPath()).append(" ").append(fr.getAdjunto().getNombre()).toString();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							Archivo arch2 = fr.getAdjunto();
							fr.setAdjunto(null);
							persistencia.deletePersistente(arch2);
						}
						frases.addElement(fr);
					}
					preg.getOpciones().removeAll(preg.getOpciones());
					persistencia.deletePersistente(frases);
				}
				if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0){
					PFormatoTabla preg = (PFormatoTabla) pregunta;
					Vector frasesPr = new Vector();
					for(Iterator it = preg.getPreguntas().iterator(); it.hasNext(); ){
						Frase fr = (Frase)it.next();
						frasesPr.addElement(fr);
					}
					Vector frasesRt = new Vector();
					for(Iterator itRt = preg.getRespuestas().iterator(); itRt.hasNext(); ){
						Frase fr = (Frase)itRt.next();
						frasesRt.addElement(fr);
					}
					Vector frasesRtCorr = new Vector();
					for(Iterator itRtCorr = preg.getRespCorrectas().iterator(); itRtCorr.hasNext(); ){
						Frase fr = (Frase)itRtCorr.next();
						frasesRtCorr.addElement(fr);
					}
					preg.getPreguntas().removeAll(preg.getPreguntas());
					preg.getRespuestas().removeAll(preg.getRespuestas());
					preg.getRespCorrectas().removeAll(preg.getRespCorrectas());
					persistencia.deletePersistente(frasesPr);
					persistencia.deletePersistente(frasesRt);
					persistencia.deletePersistente(frasesRtCorr);
				}
				persistencia.deletePersistente(pregunta);
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarPreguntas");
		}
	}

	
	public void eliminarPreguntasDeEvaluacion
	(
			Vector idsPregEliminar,
			Vector tiposPregEliminar,
			Long idEval,
			String tipoEval
	)
	throws Exception
	{
		try{
			Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
			for (int k=0; k<idsPregEliminar.size();k++){
				String tipoPreg = tiposPregEliminar.elementAt(k).toString();
				Long idPreg = new Long(idsPregEliminar.elementAt(k).toString());
				PreguntaEx pregunta = levantarPreguntaEval(idPreg, tipoPreg);
				eval.getPreguntas().remove(pregunta);
				Set notas = pregunta.getPuntuacion();
				Puntuacion puntuacionCorresp = pregunta.getPuntuacionPorId(idEval);
				if (puntuacionCorresp!=null){
					notas.remove(puntuacionCorresp);
					persistencia.deletePersistente(puntuacionCorresp);
				}
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarPreguntasDeEvaluacion");
		}
	}

	
	public void agregarPreguntaAEvaluacion
	(
			Long idPreg,
			String tipoPreg,
			Long idEval,
			String tipoEval
	)
	throws Exception{
		try{
			Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
			Set preguntas = eval.getPreguntas();
				PreguntaEx preg = levantarPreguntaEval(idPreg, tipoPreg);
				preguntas.add(preg);
			eval.setPreguntas(preguntas);
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "agregarPreguntaAEvaluacion");
		}
	}


	public void recalcularPuntajePregsAleatorias(double puntPregAleat, Long idExamen, String tipoEval)
	throws Exception
	{
		try{
			Evaluacion eval;
			PreguntaEx preg;
			eval = levantarEvaluacion(idExamen, tipoEval);
			Iterator pregEx = eval.getPreguntas().iterator();
			while(pregEx.hasNext()){
				preg = (PreguntaEx)pregEx.next();
				if (!preg.getPuntuacionPorId(idExamen).isObligatoria()){
					preg.getPuntuacionPorId(idExamen).setValor(puntPregAleat);
				}
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "recalcularPuntajePregsAleatorias");
		}
	}

	
	public void reordenarPreguntas
	(
			Vector idsPreg,
			Vector tiposPreg,
			Long idEvaluc,
			boolean recalificar,
			int cantPA
	)
	throws Exception
	{
		try{
 			String tipoPreg;
 			Puntuacion nota;
 			double puntPA;
 			Long idPreg;
 			PreguntaEx pregunta;
 			double puntajePO = 0d;
 	 		for (int k=0; k<idsPreg.size(); k++){
				tipoPreg = tiposPreg.elementAt(k).toString();
				idPreg =  new Long(idsPreg.elementAt(k).toString());
				pregunta = levantarPreguntaEval(idPreg, tipoPreg);
				nota = pregunta.getPuntuacionPorId(idEvaluc);
	 			nota.setOrden(k+1);
	 	 		if (recalificar&&pregunta.getPuntuacionPorId(idEvaluc).isObligatoria()){
		 			puntajePO += nota.getValor();
		 		}
	 		}
			if (recalificar){
				puntPA = redondear((10d-puntajePO)/cantPA,2);
		 		for (int j=0; j<idsPreg.size(); j++){
	 				tipoPreg = tiposPreg.elementAt(j).toString();
					idPreg =  new Long(idsPreg.elementAt(j).toString());
					pregunta = levantarPreguntaEval(idPreg, tipoPreg);
					nota = pregunta.getPuntuacionPorId(idEvaluc);
		 			nota.setOrden(j+1);
		 			if (!pregunta.getPuntuacionPorId(idEvaluc).isObligatoria()){
		 				pregunta.getPuntuacionPorId(idEvaluc).setValor(puntPA);
		 			}
		 		}
	 		}			
	 	}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "reordenarPreguntas");
		}
	}

/*
 * Every method here wraps its body and reports failures through Utils.generarExcepcion with the
 * class file name and the method name, so the reported method name must match the method.
 */
    //Intercambia el orden de la pregunta 'idPreg' con la siguiente ("Incrementar") o la anterior ("Decrementar").
    public void reordenarPreguntasEvaluacion(Long idEval, Vector preguntas, Long idPreg, String ordenar) throws Exception
    {
        try
        {
            int posPreg = 0;
            boolean reordenar = true;
        
            for (int k = 0; k < preguntas.size(); k++)
            {
                PreguntaEx preg = (PreguntaEx) preguntas.elementAt(k);
                if (preg.getId().equals(idPreg))
                {
                    posPreg = k;
                    if (ordenar.compareTo("Incrementar") == 0)
                    {
                        // The last question cannot move down and the first cannot move up, so in
                        // those cases nothing is changed.
                        if ((posPreg+1) == preguntas.size())
                            reordenar = false;
                        else
                            preg.getPuntuacionPorId(idEval).setOrden((k+2));
                    }
                    if (ordenar.compareTo("Decrementar") == 0)
                    {
                        if (posPreg == 0)
                            reordenar = false;
                        else
                            preg.getPuntuacionPorId(idEval).setOrden(k);
                    }
                }
            }
            // This second step gives the neighbour the moved item's old orden (posPreg + 1) to
            // complete the swap. It must use the index found in the loop, and it runs only when
            // the first step changed something.
            if (reordenar)
            {
                if (ordenar.compareTo("Incrementar") == 0)
                {
                    PreguntaEx preg = (PreguntaEx) preguntas.elementAt(posPreg + 1);
                    preg.getPuntuacionPorId(idEval).setOrden((posPreg + 1));
                }
                if (ordenar.compareTo("Decrementar") == 0)
                {
                    PreguntaEx preg = (PreguntaEx) preguntas.elementAt(posPreg - 1);
                    preg.getPuntuacionPorId(idEval).setOrden((posPreg + 1));
                }
            }
        }
        catch(Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "reordenarPreguntasEvaluacion");
        }
    }

    //Intercambia el orden de la categoría 'idCat' con la siguiente ("Incrementar") o la anterior ("Decrementar").
    public void reordenarCategoriasEvaluacion(Long idEval, Vector categorias, Long idCat, String ordenar) throws Exception
    {
        try
        {
            int posCat = 0;
            boolean reordenar = true;
        
            for (int k = 0; k < categorias.size(); k++)
            {
                CategoriaPregunta categ = (CategoriaPregunta) categorias.elementAt(k);
                if (categ.getId().equals(idCat))
                {
                    posCat = k;
                    if (ordenar.compareTo("Incrementar") == 0)
                    {
                        if ((posCat+1) == categorias.size())
                            reordenar = false;
                        else
                            categ.setOrden((k+2));
                    }
                    if (ordenar.compareTo("Decrementar") == 0)
                    {
                        if (posCat == 0)
                            reordenar = false;
                        else
                            categ.setOrden(k);
                    }
                }
            }
            if (reordenar)
            {
                if (ordenar.compareTo("Incrementar") == 0)
                {
                    CategoriaPregunta c1 = (CategoriaPregunta) categorias.elementAt(posCat + 1);
                    c1.setOrden((posCat + 1));
                }
                if (ordenar.compareTo("Decrementar") == 0)
                {
                    CategoriaPregunta c2 = (CategoriaPregunta) categorias.elementAt(posCat - 1);
                    c2.setOrden((posCat + 1));
                }
            }
        }
        catch(Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "reordenarCategoriasEvaluacion");
        }
    }

    //Ordeno las preguntas de un examen, en una evaluación.
    public Vector ordenarPreguntasEvaluacion(Set preguntas, Long idEval) throws Exception
    {
        Vector pregs = new Vector();
        try
        {
            // Positions are 1-based to match Puntuacion.getOrden.
            for(int pos = 1; pos <= preguntas.size(); pos++)
            {
                PreguntaEx  pregunta = null;
                Iterator iter = preguntas.iterator();
                while (iter.hasNext())
                {
                    PreguntaEx preg = (PreguntaEx) iter.next();

                    // Every question in the set must have a Puntuacion for idEval, otherwise the
                    // orden lookup fails.
                    Puntuacion punt = preg.getPuntuacionPorId(idEval);
                    if (punt.getOrden() == pos)
                        pregunta = preg;
                }
                pregs.add(pregunta);
            }
            return pregs;
        }
        catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "ordenarPreguntasEvaluacion");
        }
        return pregs;
    }

    //Devuelve la pregunta ordenada en la posicion 'orden',
    //en el conjunto de preguntas (set)  
    public PreguntaEx obtenerPreguntaEvaluacionOrden(Set preguntas, Long idEval, int orden) throws Exception
    {
        PreguntaEx  pregunta = null;
        try
        {
            Iterator iter = preguntas.iterator();
            // The loop stops at the first match, so duplicate orden values return whichever
            // question the set iterates first. If no question has that orden, it returns null.
            while ((iter.hasNext()) && (pregunta == null))
            {
                PreguntaEx preg = (PreguntaEx) iter.next();
                Puntuacion punt = preg.getPuntuacionPorId(idEval);
                if (punt.getOrden() == orden)
                    pregunta = preg;
            }
        }
        catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerPreguntaEvaluacionOrden");
        }
        return pregunta;
    }

    //Ordena las preguntas aleatorias, obligatorias y no obligatorias, según un
    //criterio preestablecido. 
    public Vector ordenarPreguntasEvaluacionAleatoriasObligatorias(Set preguntas, Long idEval) throws Exception 
    {
        try
        {
            //Obtengo el conjunto de preguntas aleatorias (no obligatorias).
            Vector pregsA = ordenarPreguntasAleatoriasEval(preguntas, idEval, preguntas.size());
            
            //Obtengo el conjunto de preguntas fijas (obligatorias).
            Vector pregsO = ordenarPreguntasObligatoriasEval(preguntas, idEval, preguntas.size());
            
            //Agrego las preguntas aleatorias (no obligatorias) seguidas de las obligatorias.
            pregsA.addAll(pregsO);
            return pregsA;
        }
        catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "ordenarPreguntasEvaluacionAleatoriasObligatorias");
        }
        return null;
    }

    //-------------------------------------------------------------------------
    //Obtengo las preguntas no obligatorias, según su orden en la evaluación.
    public Vector ordenarPreguntasAleatoriasEval(Set preguntas, Long idEval, int cantidad) throws Exception
    {
        Vector pregsAleat = new Vector();
        try
        {
            // Every question whose orden matches is added, so duplicates all appear and orden
            // values above 'cantidad' are left out.
            for(int orden = 1; orden <= cantidad; orden++)
            {
                Iterator it = preguntas.iterator();
                while (it.hasNext())
                {
                    PreguntaEx pregunta = (PreguntaEx) it.next();
                    Puntuacion punt = pregunta.getPuntuacionPorId(idEval);
                    if ((punt.getOrden() == orden) && (!punt.isObligatoria()))
                        pregsAleat.addElement(pregunta);
                }
            }
            return pregsAleat;
        }
        catch(Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "ordenarPreguntasAleatoriasEval");
        }
        return pregsAleat;
    }

    
    //-------------------------------------------------------------------------
    //Obtengo las preguntas obligatorias, según su orden en la evaluación.
    public Vector ordenarPreguntasObligatoriasEval(Set preguntas, Long idEval, int cantidad) throws Exception
    {
        Vector pregsOblig = new Vector();
        try
        {
            // Same scan as above with the opposite isObligatoria filter. Together the two methods
            // split the set without overlap.
            for(int orden = 1; orden <= cantidad; orden++)
            {
                Iterator it = preguntas.iterator();
                while (it.hasNext())
                {
                    PreguntaEx pregunta = (PreguntaEx) it.next();
                    Puntuacion punt = pregunta.getPuntuacionPorId(idEval);
                    if ((punt.getOrden() == orden) && (punt.isObligatoria()))
                        pregsOblig.addElement(pregunta);
                }
            }
            return pregsOblig;
        }
        catch(Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "ordenarPreguntasObligatoriasEval");
        }
        return pregsOblig;
    }

    //Ordeno las preguntas que han sido escritas por categorias.
    public Vector ordenarPreguntasCategorias(Vector preguntas, Evaluacion eval, String tipoEval) throws Exception
    {
        Vector pregsOrdenadas = new Vector();
        try
        {
            Vector categorias = obtenerCategoriasEvaluacion(eval.getId(), tipoEval);
            Vector pregsSinCateg = new Vector();
            for(int pos = 1; pos <= categorias.size(); pos++)
            {
                CategoriaPregunta catOrden = (CategoriaPregunta) categorias.elementAt(pos - 1);
                for (int i = 0; i < preguntas.size(); i++)
                {
                    PreguntaEx preg = (PreguntaEx) preguntas.elementAt(i);
                    CategoriaPregunta cat = preg.getCategoriaPorId(eval.getId());
                    if (cat != null)
                    {
                        // Categories are matched by their orden value, not by identity, so two
                        // categories with equal orden would pull in each other's questions.
                        if (cat.getOrden() == catOrden.getOrden())
                            pregsOrdenadas.add(preg);
                    }
                }
            }

            //Agrego las preguntas que NO tienen definida una categoria
            for (int i = 0; i < preguntas.size(); i++)
            {
                PreguntaEx preg = (PreguntaEx) preguntas.elementAt(i);
                CategoriaPregunta cat = preg.getCategoriaPorId(eval.getId());
                if (cat == null)
                pregsSinCateg.add(preg);
            }

            //Agrego al final las preguntas sin categoria.
            pregsOrdenadas.addAll(pregsSinCateg);

            //Retorno
            return pregsOrdenadas;
        }
        catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "ordenarPreguntasCategorias");
        }
        return pregsOrdenadas;
    }

    
    
    //Ordeno las respuestas según su orden, omitiendo las posiciones vacías.
    public Vector ordenarRespuestasMostrarExamen(Set respuestas) throws Exception
    {
        Vector rtas = new Vector();
        try
        {
            for(int pos = 1; pos <= respuestas.size(); pos++)
            {
                RespuestaEx respEx = null;
                Iterator iter = respuestas.iterator();
                while ((iter.hasNext()) && (respEx == null))
                {
                    RespuestaEx resp2 = (RespuestaEx) iter.next();
                    if (resp2.getOrden() == pos)
                        respEx = resp2;
                }
                if (respEx != null)
                    rtas.add(respEx);
            }
            return rtas;
        }
        catch (Exception ee) {
            // The name reported on failure differs from this method's name.
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "ordenarRespuestasExamen");
        }
        return rtas;
    }

    
    //Obtengo las preguntas de la evaluación que cumplen los criterios especificados.
    public Vector obtenerPreguntasCriteriosEval(Evaluacion eval, String tipoEval) throws Exception 
    {
        Vector pregsEvaluacion = new Vector();
        try
        {
            Vector preguntasEv = new Vector();
            
            //Obtengo las preguntas de la evaluación.
            if (!eval.isPregsAleatorias()) //Sin preg. aleatorias y con criterio de ordenamiento: orden establecido.
                preguntasEv = ordenarPreguntasEvaluacion(eval.getPreguntas(), eval.getId());
            else
            {
                //Obtengo las preguntas aleatorias (no obligatorias).
                Vector pregsAleat = ordenarPreguntasAleatoriasEval(eval.getPreguntas(), eval.getId(), eval.getPreguntas().size());
                                       
                //Ordeno las preguntas fijas (obligatorias).
                Vector pregsOblig = ordenarPreguntasObligatoriasEval(eval.getPreguntas(), eval.getId(), eval.getPreguntas().size());
                                        
                //Obtengo las preguntas que se van a usar en este examen.
                //Agrego las preguntas fijas (obligatorias).
                preguntasEv.addAll(pregsOblig);
                //Agrego las preguntas aleatorias ordenadas.
                int[] posA = posicionesAleatorias(pregsAleat.size());
                //Obtengo la cantidad de preguntas aleatorias que se va a utilizar en el examen.
                for (int k =0; ((k < eval.getCantidadPAleatorias()) && (k < pregsAleat.size())); k++)
                {
                    PreguntaEx pregOrden = (PreguntaEx) pregsAleat.elementAt(posA[k] - 1);
                    preguntasEv.add(pregOrden);
                }
            }
                
            //Si se ordenan las preguntas aleatoriamente.
            if (!eval.isOrdenSecuencial())
            {
                //Obtengo las posiciones de las preguntas ordenadas aleatoriamente.
                int[] pos = posicionesAleatorias(preguntasEv.size());
                // The whole list is rebuilt through a random permutation of its positions, so
                // every question stays and only the order changes.
                for (int k = 0; k < preguntasEv.size(); k++)
                {
                    PreguntaEx pregOrden = (PreguntaEx) preguntasEv.elementAt(pos[k] - 1);
                    pregsEvaluacion.add(pregOrden);
                }
            }
            else
                pregsEvaluacion.addAll(preguntasEv);
            
            if (eval.isConPregCategorias())
                pregsEvaluacion = ordenarPreguntasCategorias(pregsEvaluacion, eval, tipoEval);
        }
        catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerPreguntasCriteriosEval");
        }
        return pregsEvaluacion;
    }

    //Obtengo la evaluación persistente según su tipo.
    public Evaluacion levantarEvaluacion(Long idEval, String tipoEval) throws Exception
    {
        Evaluacion ev = null;
        try
        {
            if (tipoEval.compareTo("Examen")==0)
                ev = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen",idEval);
            if (tipoEval.compareTo("Autoexamen")==0)
                ev = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen",idEval);
            if (tipoEval.compareTo("Cuestionario")==0)
                ev = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario",idEval);
        }
        catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "levantarEvaluacion");
        }
        return ev;
    }

    //Marco la evaluación como eliminada y borro sus eventos de calendario.
    public void eliminarEvaluacion(Long idEval, String tipoEval) throws Exception
    {
        try
        {
            Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
            eval.setEliminado(true);

            //Elimino el evento de finalización.
            if (eval.getEventoFinalizacion() != null)
            {
                // The reference is cleared before the event is deleted so the evaluation does not
                // keep pointing at a deleted object.
                Texto eventoFinalizacion = eval.getEventoFinalizacion();
                eval.setEventoFinalizacion(null);
                persistencia.deletePersistente(eventoFinalizacion);
            }

            //Elimino los eventos personales del calendario asociados a la evaluación.
            String filtro = new StringBuffer(" tipoEvento==\"").append(TIPO_EVENTO.PERS_EVAL).append("_").append(idEval).append("\" ").toString();
            Vector eventosPersonalesCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", filtro);
            persistencia.deletePersistente(eventosPersonalesCalendario);
        }
        catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarEvaluacion");
        }
    }


    //Elimino la evaluación y sus datos asociados: respuestas, frases, RespuestaExOrdenOpcion,
    //seguimientos, puntuaciones y categorías.
    public void eliminarEvaluacionPersistencia(Long idEval, String tipoEval) throws Exception
    {
		try
		{
            //Levanto la evaluación persistente.
			Evaluacion eval =  levantarEvaluacion(idEval, tipoEval);

            //Obtengo los examenes/cuestionarios que referencian la evaluación.
            String filtro = new StringBuffer("evaluacion.id==").append(eval.getId()).toString();
            if (tipoEval.compareTo("Examen")==0)
            {
                //Elimino referencias
                Vector exAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
                Iterator itEF = exAlumnos.iterator();
                while (itEF.hasNext()) 
                {
                    ExamenFinalizado exFin = (ExamenFinalizado) itEF.next();

                    Set rtas = exFin.getRespuestas();
                    Vector respuestas = new Vector();
                    Iterator itRtas = rtas.iterator();
                    while (itRtas.hasNext())
                    {
                        RespuestaEx resp = (RespuestaEx) itRtas.next();

                        //Eliminar referencias a las frases de una respuesta.
                        Set frResp = resp.getConjRespuesta();
                        // Items are copied into a separate vector before removeAll and delete.
                        // Changing the set while iterating over it would throw
                        // ConcurrentModificationException.
                        Vector frases = new Vector();
                        Iterator itFr = frResp.iterator();
                        while (itFr.hasNext()) {
                            Frase fr = (Frase) itFr.next();
                            frases.add(fr);
                        }
                        //Desvinculo las frases de la respuesta.
                        resp.getConjRespuesta().removeAll(frases);

                        persistencia.deletePersistente(frases);

                        //Eliminar de RespuestaExOrdenOpcion
                        Vector ordenOpciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", 
                        new StringBuffer("respuestaEx.id==").append(resp.getId()).toString());
                        persistencia.deletePersistente(ordenOpciones);

                        respuestas.add(resp);
                    }
                    //Desvinculo las respuestas del examen finalizado.
                    exFin.getRespuestas().removeAll(respuestas);

                    //Elimino las respuestas.
                    persistencia.deletePersistente(respuestas);

                    //Eliminar referencias a los seguimientos del examen
                    Vector seguimientos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoExamen", 
                     new StringBuffer("examenFinalizado.id==").append(exFin.getId()).toString());
                    persistencia.deletePersistente(seguimientos);
                }
                //Elimino examenes finalizados.
                persistencia.deletePersistente(exAlumnos);
            }
            if (tipoEval.compareTo("Autoexamen")==0)
            {
                //Eliminar referencias
                Vector exAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado", filtro);
                // Finished self-tests are deleted directly, with none of their children removed
                // first.
                persistencia.deletePersistente(exAlumnos);
            }
            // Finished questionnaires are cleaned the same way as finished exams, except that
            // there are no option-order or follow-up records to remove.
            if (tipoEval.compareTo("Cuestionario")==0)
            {
                //Eliminar referencias
                Vector exAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro);

                Iterator itEF = exAlumnos.iterator();
                while (itEF.hasNext()) {
                    CuestionarioFinalizado exFin = (CuestionarioFinalizado) itEF.next();

                    //Eliminar referencias a las frases
                    Set rtas = exFin.getRespuestas();
                    Vector respuestas = new Vector();
                    Iterator itRtas = rtas.iterator();
                    while (itRtas.hasNext()) {
                        RespuestaEx resp = (RespuestaEx) itRtas.next();

                        //Eliminar referencias a las frases de una respuesta.
                        Set frResp = resp.getConjRespuesta();
                        Vector frases = new Vector();
                        Iterator itFr = frResp.iterator();
                        while (itFr.hasNext()) {
                            Frase fr = (Frase) itFr.next();
                            frases.add(fr);
                        }
                        //Desvinculo las frases de la respuesta.
                        resp.getConjRespuesta().removeAll(frases);

                        persistencia.deletePersistente(frases);

                        respuestas.add(resp);
                    }
                    //Desvinculo las respuestas del cuestionario finalizado.
                    exFin.getRespuestas().removeAll(respuestas);

                    //Elimino las respuestas.
                    persistencia.deletePersistente(respuestas);
                }
                //Elimino cuestionarios finalizados.
                persistencia.deletePersistente(exAlumnos);
            }

            //Obtengo las preguntas de la evaluación.
            Vector preguntasElim = new Vector();
            Iterator it = eval.getPreguntas().iterator();
            while (it.hasNext()) {
                // The questions themselves are not deleted. Only their Puntuacion for this
                // evaluation is removed, and then they are detached, so a question shared with
                // another evaluation keeps its other scores.
                PreguntaEx pregunta = (PreguntaEx) it.next();
                preguntasElim.add(pregunta);

                //Obtengo los puntuaciones de la pregunta.     
                Set notas= pregunta.getPuntuacion();

                //Obtengo la puntuación correspondiente a la evaluación.
                Puntuacion puntuacionCorresp= pregunta.getPuntuacionPorId(idEval);
                // A question with no score for this evaluation is simply detached.
                if(puntuacionCorresp!= null){
                    //Desvinculo las puntuaciones de la pregunta.
                    notas.remove(puntuacionCorresp);
                    persistencia.deletePersistente(puntuacionCorresp);
                }
            }

            // Eliminar las categorías del examen si las tiene:

            if (eval.isConPregCategorias()) {
                Vector categorias = new Vector();
                Iterator itCat = eval.getCategoriasEval().iterator();
                while (itCat.hasNext()) {
                CategoriaPregunta cat = (CategoriaPregunta) itCat.next();
                categorias.add(cat);
                }
                //Desvinculo las categorías de la evaluación.
                eval.getCategoriasEval().removeAll(categorias);
                //Elimino las categorías.
                persistencia.deletePersistente(categorias);
            }

            //Desvinculo las preguntas de la evaluación.
            eval.getPreguntas().removeAll(preguntasElim);
			//Elimino la evaluación de la BD.
            this.persistencia.deletePersistente(eval);
		}
		catch (Exception ee) {
            ee.printStackTrace(); 
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarEvaluacionPersistencia");
        }
	}

    //****************************************************************
    /**
     * Si se publicará la evaluación, genera un calendario.
     * Si se oculta la evaluación la quita del calendario.
     *
     * @parameter Long idEval, String tipoEval            Valores necesarios para levantar la evaluación
     * @parameter boolean publicado            valor que indica si la evaluación está publicada o no.
     * @parameter String tipoEval            TIPO_EVALUACION.AUTOEXAMEN o TIPO_EVALUACION.EXAMEN
     */
    public void mostrarOcultarEvaluacion(Long idEval, boolean publicado, String tipoEval) throws Exception{
        try{
            
            Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
            eval.setPublicado(publicado);
            
            //si el examen es publicación manual, asigna desde cuando comienza
            if (!eval.isPublicacionAutomatica()&&publicado){
                Timestamp fechaHoy= new Timestamp (new Date().getTime());
                eval.setFechaHoraInicio(fechaHoy);
            }
            
            if (publicado) {
                if (eval.isGenerarEvento()) {
                    Texto eventoFinalizacion = null;

                    //genero el evento para la fecha de finalizacion de la evalucion para el calendario.
                    //crea el calendario y el evento de finalizacion (la fecha y hora en que finaliza la realizacion de la evaluacion)
                    Aula aula = eval.getAula();
                    
                    //si el examen es 'tipo de alcance a algunos', buscar los que sean alcanzados y poner a cada uno un evento
                    if (eval.isAlcanceAlgunos()){
                        Iterator it = eval.getAlumnos().iterator();
                        
                        while(it.hasNext()){
                            Persona alumno = (Persona)it.next();

                            eventoFinalizacion = new Texto();
                            eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.PERS_EVAL)).append("_").append(eval.getId()).toString());
                            eventoFinalizacion.setFecha(Utils.hoySqlDate());
                        
                            persistencia.hacerPersistente(eventoFinalizacion);
                        
                            Comunicacion comunicacion = aula.getCalendario();

                            if (comunicacion == null) {
                                comunicacion = new Calendario();
                            }

                            aula.setCalendario((Calendario) comunicacion);
                            comunicacion = aula.getCalendario();
                            eventoFinalizacion.setComunicacion(comunicacion);

                            if (eval.isPublicacionAutomatica()){
                                eventoFinalizacion.setFechaEvento(eval.getFechaHoraInicio());
                                eventoFinalizacion.setFechaFinEvento(eval.getFechaHoraFin());
                            }else{
                                eventoFinalizacion.setFechaEvento(eval.getFechaHoraFin());
                            }                                

                            eventoFinalizacion.setPersona(alumno);
                            eventoFinalizacion.setTitulo(new StringBuffer("Hacer ").append(eval.getNombre()).toString());
                            eventoFinalizacion.setContenido(new StringBuffer("Plazo para hacer el examen \"").append(eval.getNombre()).append("\"").toString());
                            eventoFinalizacion.setGenerarAlerta(false);

                            Publicacion publicacion = new Publicacion();
                            publicacion.setBorrador(!eval.isPublicado());
                            publicacion.setFechaApertura(null);
                            publicacion.setFechaCierre(null);
                            publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
                            publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION_PERSONA);
                            publicacion.setIdsGenera(new StringBuffer().append(eventoFinalizacion.getId()).append("_").append(eval.getId()).append("_").append(alumno.getId()).toString());
                            persistencia.hacerPersistente(publicacion);
                            eventoFinalizacion.setPublicacion(publicacion);
                            
                        }
                        
                    }else{
                        //caso contrario se pone un evento a todos
                        if (eval.getEventoFinalizacion() == null) {
                            eventoFinalizacion = new Texto();
                            eventoFinalizacion.setTipoEvento(TIPO_EVENTO.EVALUACIONES);
                            eventoFinalizacion.setFecha(Utils.hoySqlDate());
                            persistencia.hacerPersistente(eventoFinalizacion);
                            eval.setEventoFinalizacion(eventoFinalizacion);

                            Comunicacion comunicacion = aula.getCalendario();

                            if (comunicacion == null) {
                                comunicacion = new Calendario();
                            }

                            aula.setCalendario((Calendario) comunicacion);
                            comunicacion = aula.getCalendario();
                            eventoFinalizacion.setComunicacion(comunicacion);
                            Publicacion publicacion = new Publicacion();
                            publicacion.setBorrador(!eval.isPublicado());
                            publicacion.setFechaApertura(null);
                            publicacion.setFechaCierre(null);
                            publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
                            publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION);
                            publicacion.setIdsGenera(new StringBuffer().append(eventoFinalizacion.getId()).append("_").append(eval.getId()).toString());
                            persistencia.hacerPersistente(publicacion);

                            eventoFinalizacion.setPublicacion(publicacion);
                        } else {
                            eventoFinalizacion = eval.getEventoFinalizacion();
                        }

                        if (eval.isPublicacionAutomatica()) {
                            eventoFinalizacion.setFechaEvento(eval.getFechaHoraInicio());
                            eventoFinalizacion.setFechaFinEvento(eval.getFechaHoraFin());
                        } else {
                            eventoFinalizacion.setFechaEvento(eval.getFechaHoraFin());
                        }

                        eventoFinalizacion.setPersona(eval.getPersona());
                        eventoFinalizacion.setTitulo(new StringBuffer(String.valueOf(tipoEval)).append(" ").append(eval.getNombre()).toString());
                        eventoFinalizacion.setContenido(new StringBuffer("Plazo para la realización del ").append(tipoEval.toLowerCase()).append(" \"").append(eval.getNombre()).append("\"").toString());
                        eventoFinalizacion.setGenerarAlerta(false);                        
                    }
                
                }
                
            }else{
                
                //si la evaluacion es tipo "a algunos" se eliminan los eventos de cada alumno; caso contrario se elimina el evento general
                if (eval.isAlcanceAlgunos()){
                    String filtro= new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_EVAL).append("_").append(eval.getId()).append("\"").toString();
                    Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", filtro);
                    persistencia.deletePersistente(textos);
                }else{
                    
                    if (eval.getEventoFinalizacion() != null) {
                        Texto eventoFinalizacion = eval.getEventoFinalizacion();
                        eval.setEventoFinalizacion(null);
                        persistencia.deletePersistente(eventoFinalizacion);
                    }
                }

            }
        }catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "mostrarOcultarEvaluacion");
        } 
    }

    
    //****************************************************************
    /**
     * Calcula y retorna la sumatoria de calificacion de las preguntas de estan vinculadas a la evaluacion
     * es importante concretar las carga de "puntuacion" (valor de calificacion) antes de invocar este metodo
     * @param Long idEval            id de la evaluacion.
     * @param boolean esExamen            especifica si es un examen = true o autoexamen =false
     * @return double n
     *
     */
    public double cantPuntajeAsignado(Long idEval, boolean esExamen) throws Exception {        
        try {
            Set preguntas = null;
            
            if (esExamen){
                Examen examen= (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", idEval);
                preguntas=examen.getPreguntas();
            }else{
                Autoexamen autoexamen= (Autoexamen)persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idEval);
                preguntas=autoexamen.getPreguntas();
            }

            Iterator pregEx = preguntas.iterator();
            double n = 0;
            
            while (pregEx.hasNext()) {
                PreguntaEx preg = (PreguntaEx) pregEx.next();               
                n += preg.getPuntuacionPorId(idEval).getValor();
            }
            return redondear(n, 3);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "cantPuntajeAsignado");
            return 0d;
        }
    }

    //****************************************************************
    /**
     * Calcula y retorna la sumatoria de calificacion de las preguntas que son "obligatorias" y que estan vinculadas a la evaluacion
     * es importante concretar las carga de "puntuacion" (valor de calificacion) antes de invocar este metodo
     * @param Long idEval            id de la evaluacion.
     * @param String tipoEval            TIPO_EVALUACION.EXAMEN o TIPO_EVALUACION.AUTOEXAMEN
     * @return double n
     *
     */
    public double cantPuntajeAsignadoPregsObligatorias(Long idEval, String tipoEval) throws Exception {
        try {
            Set preguntas = null;
            boolean isAleatorio=false;
            
            Evaluacion eval=levantarEvaluacion(idEval, tipoEval);
            preguntas=eval.getPreguntas();
            isAleatorio=eval.isPregsAleatorias();

            double n = 0;
            
            if (isAleatorio) {                
                Iterator pregEx = preguntas.iterator();
                
                while (pregEx.hasNext()) {
                    PreguntaEx preg = (PreguntaEx) pregEx.next();

                    // si las preguntas_aleatorias es si ,entonces debo obtener los valores de las obligatorias
                    if (preg.getPuntuacionPorId(idEval).isObligatoria()) {
                        n += preg.getPuntuacionPorId(idEval).getValor();
                    }
                }

            }
            
            return redondear(n, 3);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "cantPuntajeAsignadoPregsObligatorias");
            return 0d;
        }

    }


   //****************************************************************
    /**
     * Verifica si un examen es correcto en cuanto a las preguntas obligatorias y aleatorias
     *
     * @parameter Long idEval            id de la evaluacion.
     * @parameter String tipoEval            TIPO_EVALUACION.AUTOEXAMEN o TIPO_EVALUACION.EXAMEN
     * @return  boolean
     */    
    public boolean verificarExamenAleatorio(Long idEval, String tipoEval) throws Exception{
        
        try{
            
            Set preguntas=null;
            Evaluacion eval=levantarEvaluacion(idEval, tipoEval);
            preguntas=eval.getPreguntas();
            Iterator pregEx = preguntas.iterator();
            int cantActPO=0;
            int cantActPA=0;
            
            while (pregEx.hasNext()) {
                PreguntaEx preg = (PreguntaEx) pregEx.next();                              
                if (preg.getPuntuacionPorId(idEval).isObligatoria()){
                    cantActPO++;
                }else{
                    cantActPA++;
                }
            }

            // la calificacion (puntaje) de cada pregunta aleatoria es igual a: 10 - puntaje asignado a las obligatorias, sobre la cantidad de preguntas aleatorias a seleccionar para el examen
            double puntPO= cantPuntajeAsignadoPregsObligatorias(idEval, tipoEval);
            double califPA=  redondear((10.0 - puntPO)/eval.getCantidadPAleatorias(), 2);          
            double puntTotalPA=califPA*eval.getCantidadPAleatorias();
            double puntajeTotal=puntPO+puntTotalPA;    
            
            if (cantActPO==eval.getCantidadPObligatorias() && cantActPA > eval.getCantidadPAleatorias() && puntajeTotal==10.0 ){
                return true;
            }else{
                return false;
            }
        }catch(Exception ee) {
            ee.printStackTrace();
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "verificarExamenAleatorio");
        }
        return false;
    }

    
    //****************************************************************
    /**
     * Indica los inconvenientes que se pueden tener en cuenta al momento de querer realizar una publicación, 
     * cuando se es un examen aleatorio. Se verifica: si cumple con la cantidad de preguntas obligatorias, 
     * cumple con la cantidad de preguntas aleatorias o si la suma del puntaje de las preguntas es de 10 puntos.
     *
     * @parameter Long idEval            id de la evaluacion.
     * @parameter String tipoEval            TIPO_EVALUACION.AUTOEXAMEN o TIPO_EVALUACION.EXAMEN
     * @return  String msj: mensaje que indica el posible conflicto 
     */    
    public String mensajeFaltaPublicarExamenAleatorio(Long idEval, String tipoEval) throws Exception{
        String msj="";
        
        try{
            
            Set preguntas=null;
            Evaluacion eval=levantarEvaluacion(idEval, tipoEval);
            preguntas=eval.getPreguntas();
            Iterator pregEx = preguntas.iterator();
            int cantActPO=0;
            int cantActPA=0;
            
            while (pregEx.hasNext()) {
                PreguntaEx preg = (PreguntaEx) pregEx.next();                              
                if (preg.getPuntuacionPorId(idEval).isObligatoria()){
                    cantActPO++;
                }else{
                    cantActPA++;
                }
            }
            
            double puntPO= cantPuntajeAsignadoPregsObligatorias(idEval, tipoEval);
            double califPA=  redondear((10.0 - puntPO)/eval.getCantidadPAleatorias(), 2);          
            double puntTotalPA=califPA*eval.getCantidadPAleatorias();
            double puntajeTotal=puntPO+puntTotalPA;    
            
            if (cantActPO!=eval.getCantidadPObligatorias()){
                if (eval.getCantidadPObligatorias()==0){
                    msj=new StringBuffer(msj).append("No debe poseer preguntas obligatorias.\n").toString();
                }
                if (eval.getCantidadPObligatorias()==1){
                    msj=new StringBuffer(msj).append("Debe poseer solo 1 pregunta obligatoria.\n").toString();
                }
                if (eval.getCantidadPObligatorias()>1){
                    msj=new StringBuffer(msj).append("Debe poseer solo ").append(eval.getCantidadPObligatorias()).append(" preguntas obligatorias.\n").toString();
                } 
                
            }
            if (cantActPA<=eval.getCantidadPAleatorias()){
                    msj=new StringBuffer(msj).append("Debe poseer mas de ").append(eval.getCantidadPAleatorias()).append(" preguntas aleatorias.\n").toString();
            }            
            if (puntajeTotal!=10.0){
                    msj=new StringBuffer(msj).append("Falta asignar una puntuación total de 10 puntos.\n").toString();
            }            
            return msj;
            
        }catch(Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "mensajeFaltaPublicarExamenAleatorio");
        }
        return msj;
    }

    

    //****************************************************************    
    /**
     * Almacena un archivo adjunto y retorna el objeto archivo persistido en la BD
     * 
     * @param File file            file subido al servidor
     * @param Persona persona            persona a la que pertenece el adjunto
     * @param String pathArchivoAbsoluto            path de la carpeta de las Evaluaciones
     * @param String indice            indice del adjunto en la lista
     * @return objeto archivo, o null si no se almacenó
     * @throws java.lang.Exception
     * 
     */
    public Archivo almacenarArchivoAdjuntoOpcPreg(File file, Persona persona, String pathArchivoAbsoluto, String indice) throws Exception {
       Archivo archivo= null;
       try {

          //Si hay un archivo adjunto éste se guarda en el path
            if (file != null) {
                String nombreArchivo = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.EVALUACION, file.getName());

                File f = new File(pathArchivoAbsoluto);
                if (!f.exists()) {
                    if (!f.mkdirs()) {
                        throw new Exception("No se pudo crear la carpeta para las Evaluaciones");
                    }
                }
                //realiza un antivirus sobre el archivo . hacer antes de mover
                Boolean escaneoOK=FuncionesFprot.realizarAntivirus_ok(pathArchivoAbsoluto, true, nombreArchivo);               
                resultadoEscaneo=escaneoOK;     
               
                //subo el archivo y lo almaceno en el nuevo destino
                boolean almacenado=ProcesosEnLinux.moverORenombrarMV(file.getPath(), new StringBuffer(pathArchivoAbsoluto).append("/").append(nombreArchivo).toString());
                if (almacenado) {                   
                    archivo = new Archivo();
                    archivo.setPath(pathArchivoAbsoluto);
                    archivo.setNombre(nombreArchivo);
                    archivo.setCantidadDownloads(new Integer(0));
                    archivo.setFechaUp(Utils.hoySqlDate());
                    archivo.setTiempoEstimado("arch_eval");
                    Float tamFile= new Float((file.length()/1000.0));
                    archivo.setTamanio(tamFile);
                    archivo.setEscaneadoOk(resultadoEscaneo);
                    
                    persistencia.hacerPersistente(archivo);                   
                    
                }
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "almacenarArchivoAdjuntoOpcPreg");
        }
        return archivo;
    }

    
    //****************************************************************    
    /**
     * Elimina el adjunto invocado
     * @parameter  Long idFr            Id de la frase a la que se le eliminó el archivo
     * @throws java.lang.Exception
     */
    public void eliminarAdjuntoFrase(Long idFr) throws Exception {
        try {
            
            Frase fr = (Frase)persistencia.getObjectoPorId(Frase.class.getName(),idFr); 
            Archivo arch2 = fr.getAdjunto();
            
            //Se arma la sentencia
            String sentencia = new StringBuffer(SCRIPT_BASH.ELIMINAR_RM).append(" ").append(arch2.getPath()).append(" ").append(arch2.getNombre()).toString();
            //Se ejecuta la sentencia.      
            ProcesosEnLinux. ejecutarProcesoEnLinuxSinEsperar(sentencia);
            fr.setAdjunto(null); 
            
            persistencia.deletePersistente(arch2); 
            
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "eliminarAdjuntoFrase");
        }
    }

    
    
    //****************************************************************    
    /**
     * Elimina el adjunto en original y sus versiones de la pregunta invocada
     * @parameter  String tipoPreg            Tipo de la pregunta (PreguntaMultipleOpc, PreguntaVerdaderoFalso, PreguntaCasillero o Pregunta)
     * @parameter  Long idPreg            Id de la pregunta a la que se le eliminó el archivo
     * @parameter  Long idArchElim            ID del adjunto a eliminar
     * @throws java.lang.Exception
     */
    public void eliminarAdjuntoPregunta(String tipoPreg, Long idPreg, Long idArchElim) throws Exception {
        try {
                             
            PreguntaEx pregunta = levantarPreguntaEval(idPreg, tipoPreg);            
            Set adjuntos = pregunta.getAdjuntos();    
            Archivo f = null;    
            
            Iterator it = adjuntos.iterator();
            while (it.hasNext()) {
                Archivo arch = (Archivo)it.next();
                if (arch.getId().compareTo(idArchElim) == 0) {
                    Set versiones = arch.getArchivosVersionados();  
                    f = arch;
                    
                    Iterator itVers = versiones.iterator();                                      
                    while(itVers.hasNext()){
                        ArchivoVersionado aV = (ArchivoVersionado)itVers.next();
                        
                        //Se arma la sentencia
                        String sentencia = new StringBuffer(SCRIPT_BASH.ELIMINAR_RM).append(" ").append(f.getPath()).append(" ").append(aV.getNombre()).toString();
                        //Se ejecuta la sentencia.      
                        ProcesosEnLinux. ejecutarProcesoEnLinuxSinEsperar(sentencia);                
                    }                    
                }
            }
            
            //Se arma la sentencia
            String sentencia = new StringBuffer(SCRIPT_BASH.ELIMINAR_RM).append(" ").append(f.getPath()).append(" ").append(f.getNombre()).toString();
            //Se ejecuta la sentencia.      
            ProcesosEnLinux. ejecutarProcesoEnLinuxSinEsperar(sentencia); 
            
            pregunta.getAdjuntos().remove(f);            
            persistencia.deletePersistente(f); 
            
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "eliminarAdjuntoPregunta");
        }
    }

    //****************************************************************    
    /**
     * Elimina los adjuntos de las opciones de las preguntas
     * @parameter  Vector adjElim            Vector con los adjuntos a baja las opciones
     */
    public void eliminarAdjuntosOpciones(Vector adjElim) throws Exception {
        try {
                                    
            persistencia.deletePersistente(adjElim);
                        
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "eliminarAdjuntosOpciones");
        }
    }    


    //**************************************************************** 
    /**
     * Elimina las frases invocadas
     * @parameter  Vector frElim            Vector con las frases a eliminar
     */
    public void eliminarFrasesPreg(Vector frElim) throws Exception {
        try {
                                            
            persistencia.deletePersistente(frElim); 
            
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "eliminarFrasesPreg");
        }
    }    


    //**************************************************************** 
    /**
     * Obtiene de la evaluacion todas las categorias que contiene. Retorna un Vector con ellas
     * @parameter Long idEval            id de la evaluacion.
     * @parameter String tipoEval            TIPO_EVALUACION.AUTOEXAMEN o TIPO_EVALUACION.EXAMEN
     * @return  Vector categ: contiene las categorias 
     */
    public Vector obtenerCategoriasEvaluacion(Long idEval, String tipoEval) throws Exception{

        Vector categ = new Vector();
        try{
            Evaluacion eval=levantarEvaluacion(idEval, tipoEval); 
            
            if (!eval.getCategoriasEval().isEmpty()){
                
                //obtengo las categorias y las ordeno segun lo indicado por el usuario
                for (int i=1;i<=eval.getCategoriasEval().size();i++){
                    CategoriaPregunta c = null;
                    
                    Iterator it = eval.getCategoriasEval().iterator();
                    while(it.hasNext()){
                        CategoriaPregunta cat = (CategoriaPregunta)it.next();
                        if (cat.getOrden()==i){
                            c = cat;
                        }
                    }
                    categ.add(c);
                }
                return categ;
            }
        }catch(Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerCategoriasEvaluacion");
        }
        return categ;
    } 


    //**************************************************************** 
    /**
     * Obtiene de la evaluacion todas las preguntas que contiene para una determinada categoria
     * @parameter Long idCateg            id de la categoria a consultar.
     * @parameter Long idEval            id de la evaluacion.
     * @parameter String tipoEval            TIPO_EVALUACION.AUTOEXAMEN o TIPO_EVALUACION.EXAMEN
     * @return  Vector pregCat: contiene las preguntas de la categoria 
     */
    public Vector obtenerPreguntasDeCategorias(Long idCateg, Long idEval, String tipoEval) throws Exception{

        Vector pregCat = new Vector();
        try{
            Set pregs = new HashSet();
            Evaluacion eval=levantarEvaluacion(idEval, tipoEval); 
            pregs=eval.getPreguntas();
            
            //obtengo las preguntas para la categoría y las cargo 
            for (int i=1;i<=pregs.size();i++){
                
                Iterator it = pregs.iterator();
                while(it.hasNext()){
                   PreguntaEx pr2 = (PreguntaEx)it.next();
                   Puntuacion nota = pr2.getPuntuacionPorId(idEval);
                   if (nota.getOrden()==i){
                       if (nota.getCategoria() != null) {
                            if (nota.getCategoria().getId().equals(idCateg)) {
                             pregCat.add(pr2);
                            }                           
                       }
                   }
                }
            }
            return pregCat;
            
        }catch(Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerPreguntasDeCategorias");
        }
        return pregCat;
    } 

	
	public Vector obtenerPreguntasSinCategorizar(Long idEval, String tipoEval) throws Exception {
		Vector pregCat = new Vector();
		try{
			Set pregs = new HashSet(); PreguntaEx pr2;
			Evaluacion eval = levantarEvaluacion(idEval,tipoEval);
			pregs = eval.getPreguntas();
			
			// Selection by order: pass i keeps only the question whose Puntuacion for this
			// evaluation has orden i, so the result follows orden 1..n. A question whose orden is
			// outside 1..size never appears, and two questions with the same orden both appear.
			// The cost is quadratic in the number of questions.
			for (int i = 1; i <= pregs.size(); i++) {
				for (Iterator it = pregs.iterator(); it.hasNext();) {
					pr2 = (PreguntaEx) it.next();
					//aquí obtengo (de la relación n m del examen con preguntas) el orden de aparición de la pregunta
					Puntuacion nota = pr2.getPuntuacionPorId(idEval);
					if (nota.getOrden() == i ) {
						if (nota.getCategoria() == null)
							pregCat.add(pr2);}
						
				}
			}
			return pregCat;
		
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerPreguntasSinCategorizar");
		}
		return pregCat;
	}

	
	public Long nuevaCategoriaEvaluacion(Long idEval, String tipoEval, String titulo, String descripcion, int orden) throws Exception{
		
		try{
			CategoriaPregunta cp = new CategoriaPregunta();
			cp.setTitulo(titulo);
			cp.setDescripcion(descripcion);
			cp.setOrden(orden);

			// The category is persisted before it is linked to the evaluation, so the set receives
			// an object that already has its id.
			persistencia.hacerPersistente(cp);
			
			// asocio la categoria a la evaluacion
			Evaluacion eval = levantarEvaluacion(idEval, tipoEval);
			Set catEval = eval.getCategoriasEval();
			catEval.add(cp);
			eval.setCategoriasEval(catEval);

			return cp.getId();
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "nuevaCategoriaEvaluacion");
			return null;			
		}
	}

	
	public void eliminarCategorias(Vector idsCatEliminar, Long idEval, String tipoEval) throws Exception{
		try{
			
			Evaluacion eval = levantarEvaluacion(idEval, tipoEval);

			// Each category is removed from the evaluation's set before it is deleted, so the
			// evaluation does not keep a reference to a deleted category.
			for (int k = 0; k < idsCatEliminar.size(); k++) {

				Long idCat = new Long(idsCatEliminar.elementAt(k).toString());
				
				CategoriaPregunta cp = (CategoriaPregunta) persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta", idCat);
				
				eval.getCategoriasEval().remove(cp);
				persistencia.deletePersistente(cp);
			}
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "eliminarCategorias");
		}
	}

	
	public void reordenarCategorias(Vector idsCateg) throws Exception{
		try{
			// The new orden comes from the position in the list, starting at 1. For example, ids
			// [7,3,9] receive orden 1, 2, 3.
			for (int k = 0; k < idsCateg.size(); k++) {

				Long idCateg = new Long(idsCateg.elementAt(k).toString());
			
				CategoriaPregunta cp = (CategoriaPregunta) persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta", idCateg);
				cp.setOrden(k+1);
			}
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "reordenarCategorias");
		}
	}

	public void modificarCategoriaEval(Long idCateg, String titulo, String descripcion) throws Exception{
		try{

			CategoriaPregunta cp = (CategoriaPregunta) persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta", idCateg);
			cp.setTitulo(titulo);
			cp.setDescripcion(descripcion);
			
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "modificarCategoriaEval");
		}
	}

	
	public Set importarMultiplesArchivosAdjuntos(Vector files, Persona persona, String pathArchivoAbsoluto, String nombreCarpeta) throws Exception{
		Set archivosAlmacenados = new HashSet();
		try{
			for(int pos=0;pos<files.size();pos++){
				Archivo archivo = null;
				String nfile = (String)files.elementAt(pos);
				if(nfile!=null){
					String nombreArchivo = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.EVALUACION, nfile);
					File carpetaEvaluaciones = new File(Singleton.PATH_ARCHIVOS+"evaluaciones/");
					File carpetaOrigen = new File(Singleton.PATH_ARCHIVOS+"evaluaciones/"+nombreCarpeta);
					File archivoOrigen = new File(Singleton.PATH_ARCHIVOS+"evaluaciones/"+nombreCarpeta+"/"+nfile);
					File archivoDestino = new File(pathArchivoAbsoluto+"/"+nombreArchivo);
					// Each of the three paths is checked before any folder is created or any file
					// is moved, so a name that climbs out of its folder with ".." stops the whole
					// import with an exception.
					if (!estaDentroDe(carpetaEvaluaciones, carpetaOrigen)
							|| !estaDentroDe(carpetaOrigen, archivoOrigen)
							|| !estaDentroDe(new File(pathArchivoAbsoluto), archivoDestino))
						throw new Exception("Nombre de archivo o carpeta no válido: " + nfile);
					File f = new File(pathArchivoAbsoluto);
					if (f.exists()== false && !f.mkdirs()) throw new Exception("No se pudo crear la carpeta para las Evaluaciones");
								
					archivo = new Archivo();
					archivo.setPath(pathArchivoAbsoluto);
					archivo.setNombre(nombreArchivo);
					archivo.setCantidadDownloads(new Integer(0));
					archivo.setFechaUp(Utils.hoySqlDate());
					archivo.setTiempoEstimado("arch_eval");
					// Stores whatever scan result is held in the field at this moment; it stays
					// null unless another part of the program sets it first.
					archivo.setEscaneadoOk(this.resultadoEscaneo);
					persistencia.hacerPersistente(archivo);
					// The record is stored before the file is moved, so if the move fails, the
					// Archivo row remains without its file.
					ProcesosEnLinux.moverORenombrarMV(Singleton.PATH_ARCHIVOS+"evaluaciones/"+nombreCarpeta+"/"+nfile,pathArchivoAbsoluto+"/"+nombreArchivo);
									
					archivosAlmacenados.add(archivo);					
				}
			}
			return archivosAlmacenados;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "importarMultiplesArchivosAdjuntos");
			return archivosAlmacenados;
		}
	}	

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
	 * The base gets a trailing separator so that a sibling such as "evaluaciones2" does not pass
	 * as inside "evaluaciones"; a path equal to the base itself does not pass either.
	 */
	private static boolean estaDentroDe(File base, File archivo) throws IOException {
		String rutaBase = base.getCanonicalPath();
		String rutaArchivo = archivo.getCanonicalPath();
		if (!rutaBase.endsWith(File.separator))
			rutaBase = rutaBase + File.separator;
		return rutaArchivo.startsWith(rutaBase);
	}

	
	public void importarPreguntasAlExamenAutoexamen(Long idEval, String tipoEval, Vector idsPregImportar, Vector tipoPregImportar,Vector notas, Vector ordenes) throws Exception{
		try {
			// The four lists are read by the same index and must have the same length. A value
			// that does not parse makes the catch stop the loop, so questions that come before it
			// are already added.
			for(int k=0;k<idsPregImportar.size();k++){
				String tipoPreg = tipoPregImportar.elementAt(k).toString();
				Long idPreg = new Long(idsPregImportar.elementAt(k).toString());
				double calif = Double.parseDouble(notas.elementAt(k).toString());
				int orden = Integer.parseInt(ordenes.elementAt(k).toString());

				// The Puntuacion is attached before the question is linked to the evaluation, so
				// the question has its orden once it belongs to the evaluation.
				agregarNotaYOrdenAPregunta(tipoPreg, idPreg,idEval,calif, orden);
				agregarPreguntaAEvaluacion(idPreg,tipoPreg,idEval,tipoEval);
			}
		}catch(Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "importarPreguntasAlExamenAutoexamen");
		}
	}

	
	public void agregarNotaYOrdenAPregunta(String tipoPreg, Long idPregunta, Long idEval, double puntuacion, int orden) throws Exception{
		try {
			PreguntaEx preguntaEx = levantarPreguntaEval(idPregunta, tipoPreg);
			
			// asocio el orden y la nota de esta pregunta con la evaluacion
			Puntuacion nota = new Puntuacion();
			nota.setIdEx_Autoex(idEval);
			nota.setValor(puntuacion);
			nota.setOrden(orden);
			persistencia.hacerPersistente(nota);
			
			Set calificaciones = preguntaEx.getPuntuacion();
			calificaciones.add(nota);
			preguntaEx.setPuntuacion(calificaciones);
			

		}catch(Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "agregarNotaYOrdenAPregunta");
		}
	}

	
	public void agregarOrdenAPregunta(String tipoPreg, Long idPregunta, Long idCuest, int orden) throws Exception{
		try {
			PreguntaEx preguntaEx = levantarPreguntaEval(idPregunta, tipoPreg);
			
			// asocio el orden de esta pregunta con el cuestionario, y por el momento la puntuacion la dejo en 0
			
			Puntuacion nota = new Puntuacion();
			nota.setIdEx_Autoex(idCuest);
			nota.setValor(0.0);
			nota.setOrden(orden);
			persistencia.hacerPersistente(nota);

			Set calificaciones = preguntaEx.getPuntuacion();
			calificaciones.add(nota);
			preguntaEx.setPuntuacion(calificaciones);
			
		}catch(Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "agregarOrdenAPregunta");
		}
	}

	
	protected Vector ordenarFrases(Set frases) throws Exception{
		Vector frasesOrdenadas = new Vector();
		try{

			// Same ordering by position as in obtenerPreguntasSinCategorizar: frases with orden
			// 1..size come out in that order. For example, orders {2,1,3} give the frases with
			// orden 1, 2, 3; a set with orders {1,5} returns only the frase with orden 1.
			for (int i = 1; i <= frases.size(); i++) {
				for (Iterator it = frases.iterator(); it.hasNext();) {
					Frase fr = (Frase) it.next();
					if(fr.getOrden()==i){
						frasesOrdenadas.add(fr);
					}
				}
			}

			return frasesOrdenadas;			
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "ordenarFrases");			
		}
		return frasesOrdenadas;
	}

	
	public Long nuevaRespuestaExamen(String tipoPreg, PreguntaEx pregunta, Long idResp, 
			Vector idsFrases, RespuestaEx resp, double nota, Long idExFin, Long idAlumno, String nroPregActual, String nombreTipoPreg, Pagina pagina) throws Exception {
		
		try {
			
			Timestamp fechaGuardaResp = Utils.hoySqlDate();
			RespuestaEx respGuardar = (RespuestaEx) persistencia.getObjectoPorId("persistencia.dominio.RespuestaEx", idResp);
			String msjAccionResp = "";
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0
					|| tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0
						|| tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				Vector frases = ordenarFrases(resp.getConjRespuesta());
				boolean cambioOpc = false;

				// Pairs the i-th stored frase id with the i-th frase of the answer, by position.
				// It assumes the answer has at least as many frases as idsFrases, because
				// elementAt beyond the end throws.
				for(int i=0; i < idsFrases.size(); i++){
					Frase fraseGuardar = (Frase) persistencia.getObjectoPorId("persistencia.dominio.Frase", new Long(idsFrases.elementAt(i).toString()));
					Frase frase = (Frase) frases.elementAt(i);
					if(fraseGuardar.getTexto().compareTo(frase.getTexto())!=0){
						fraseGuardar.setTexto(frase.getTexto());
						cambioOpc = true;
					}
				}
				if(cambioOpc){
					respGuardar.setFecha(fechaGuardaResp);
					respGuardar.setNota(nota);
					msjAccionResp = "Se ingresó o modificó la respuesta";
				} else{
					msjAccionResp = "No se modificó la respuesta";
					// The date is still filled in when nothing changed, so that a question the
					// student visited has a date even if it was never answered.
					if(respGuardar.getFecha()==null)
						respGuardar.setFecha(fechaGuardaResp);
				}
			} // fin Asocion y completar frase y formato Tabla
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0){ 
				POpcionMultiple preg = (POpcionMultiple) pregunta;
				// multiples respuestas
				if (preg.isUnaRespuesta()==false) {

					respGuardar.setNota(nota);

					Vector frases = ordenarFrases(resp.getConjRespuesta());
					boolean cambioOpc = false;

					// Here the answer may have more or fewer options than the stored ones.
					// Positions that have no stored id get a new Frase, and stored ids past the
					// end of the answer are removed afterwards.
					for(int i=0; i<frases.size(); i++){
						Frase frase = (Frase) frases.elementAt(i);
						Frase fraseGuardar = null;
						if(idsFrases.size()>i)
							fraseGuardar = (Frase) persistencia.getObjectoPorId("persistencia.dominio.Frase", new Long(idsFrases.elementAt(i).toString()));
						
						if(fraseGuardar!=null && fraseGuardar.getTexto().compareTo(frase.getTexto())!=0){
							fraseGuardar.setTexto(frase.getTexto());
							cambioOpc = true;

						} else if(fraseGuardar == null){ // agregó una nueva opción de multiple
							
							// The new frase takes position i+1, so it continues the 1-based order
							// that ordenarFrases relies on.
							Frase frNueva = new Frase(i+1,frase.getTexto());

							persistencia.hacerPersistente(frNueva);

							Set rtas = (HashSet) respGuardar.getConjRespuesta();
							rtas.add(frNueva);
							respGuardar.setConjRespuesta(rtas);
							cambioOpc = true;
						}
					}

					// Stored options beyond the new answer's length are first removed from the
					// answer's set and then deleted, so the set never holds a frase that has been
					// deleted.
					if(frases.size()<idsFrases.size()){
						
						Set frasesBorrar = new HashSet();

						for(int i=frases.size(); i<idsFrases.size(); i++){
							Frase frElim = (Frase) persistencia.getObjectoPorId("persistencia.dominio.Frase", new Long(idsFrases.elementAt(i).toString())); 
							frasesBorrar.add(frElim);
						}

						Set rtas = (HashSet) respGuardar.getConjRespuesta();
						rtas.removeAll(frasesBorrar);
						respGuardar.setConjRespuesta(rtas);
						persistencia.deletePersistente(frasesBorrar);
					}
					if(cambioOpc){
						respGuardar.setFecha(fechaGuardaResp);
						respGuardar.setNota(nota);
						msjAccionResp = "Se ingresó o modificó la respuesta";
					} else{
						msjAccionResp = "No se modificó la respuesta";
						if(respGuardar.getFecha()==null)
							respGuardar.setFecha(fechaGuardaResp);
					}
					
				} else { // una respuesta 
					// compareTo throws when the stored respuesta is null; the catch then records
					// the error and null is returned.
					if(respGuardar.getRespuesta().compareTo(resp.getRespuesta())!=0){
						respGuardar.setRespuesta(resp.getRespuesta());
						respGuardar.setFecha(fechaGuardaResp);
						respGuardar.setNota(nota);
						msjAccionResp = "Se ingresó o modificó la respuesta"; 
					} else{
						msjAccionResp = "No se modificó la respuesta";
						if(respGuardar.getFecha()==null)
							respGuardar.setFecha(fechaGuardaResp);
					}
				}
			} // fin opccion  multiple

			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0
					|| tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0
						|| tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0){
				if(respGuardar.getRespuesta().compareTo(resp.getRespuesta())!=0){
					respGuardar.setRespuesta(resp.getRespuesta());
					respGuardar.setFecha(fechaGuardaResp);
					respGuardar.setNota(nota);
					msjAccionResp = "Se ingresó o modificó la respuesta";
				} else{
					msjAccionResp = "No se modificó la respuesta";
					if(respGuardar.getFecha()==null)
						respGuardar.setFecha(fechaGuardaResp);
				}
			} // fin Numerica Calculada, respuesta cerrada y verdadero falso

			// An open answer records only the text and the date. No grade is set here.
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0){
				if(respGuardar.getRespuesta().compareTo(resp.getRespuesta())!=0){
					respGuardar.setRespuesta(resp.getRespuesta());
					respGuardar.setFecha(fechaGuardaResp);
					msjAccionResp = "Se ingresó o modificó la respuesta";
				} else{
					msjAccionResp = "No se modificó la respuesta";
					if(respGuardar.getFecha()==null)
						respGuardar.setFecha(fechaGuardaResp);
				}				
			}
			
			// Both the trace line and the exam tracking entry are written whatever branch ran,
			// including when the answer was left unchanged.
			ImprimirReportes.ImprimirSeguimiento(pagina, " tipoPreg: "+ respGuardar.getTipoPreg() + " idPreg: "+respGuardar.getPreg().getId() + " idRespGuardar: " + respGuardar.getId() + " Guardado: "+msjAccionResp);
			registrarSeguimientoExamen(idAlumno, false, idExFin, null, fechaGuardaResp,
					"Sale de la pregunta de "+nombreTipoPreg+"  nro: "+nroPregActual+". "+ msjAccionResp);
			// Returns the id of the incoming answer, not of respGuardar, the stored one that was
			// updated.
			return resp.getId();
			
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee,getClass().getSimpleName()+ ".java", "nuevaRespuesta");
			return null;
		}
	}

	
	public Long nuevaRespuestaCuestionario(Long id, Long idPreg, String tipoPreg, String rta, Set conjRta, int orden, Long idCuestFin) throws Exception {
		
		try {
			PreguntaEx preg = null;

			CuestionarioFinalizado cuestFin = (CuestionarioFinalizado) persistencia.getObjectoPorId("persistencia.dominio.CuestionarioFinalizado", idCuestFin);
			RespuestaEx resp = new RespuestaEx();
			resp.setOrden(orden);
			resp.setFecha(Utils.hoySqlDate());
			resp.setEvaluacionFinalizadaConRespuestas(cuestFin);

			// Only multiple choice, closed answer and table format are set up here. Any other type
			// is still persisted, with no question or type.
			if(tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
				preg = (POpcionMultiple) persistencia.getObjectoPorId("persistencia.dominio.POpcionMultiple",idPreg);
				POpcionMultiple pom = (POpcionMultiple) preg;
				// multiples respuestas
				if (pom.isUnaRespuesta()==false) {
					resp.setPreg(preg);
					resp.setTipoPreg(TIPO_PREGUNTA.OPCION_MULTIPLE);
					resp.setConjRespuesta(conjRta);
				} else { //una respuesta
					resp.setPreg(preg);
					resp.setTipoPreg(TIPO_PREGUNTA.OPCION_MULTIPLE);
					resp.setRespuesta(rta);
				}
			}

			if(tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0){
				preg = (PRespuestaCerrada) persistencia.getObjectoPorId("persistencia.dominio.PRespuestaCerrada",idPreg);
				resp.setPreg(preg);
				resp.setTipoPreg(TIPO_PREGUNTA.RESPUESTA_CERRADA);
				resp.setRespuesta(rta);
			}
			
			if(tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0){
				preg = (PFormatoTabla) persistencia.getObjectoPorId("persistencia.dominio.PFormatoTabla",idPreg);
				resp.setPreg(preg);
				resp.setTipoPreg(TIPO_PREGUNTA.FORMATO_TABLA);
				resp.setConjRespuesta(conjRta);				
			}

			persistencia.hacerPersistente(resp);

			return resp.getId();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+ ".java", "nuevaRespuesta");
			return null;
		}
	}

	
	/**
	 * Verifica si existe algún ExamenFinalizado correspondiente a los Examenes del aula
	 * realizados desde la última vez que el alumno accedió al aula
	 * @return Vector ExamenesFinalizados correspondientes a los examenes del aula realizados desde la ultima entrada           
	 */
	public Vector hayExamenesFinalizados(Long idAula, Timestamp fechaUltAcceso) throws Exception {
		Vector examenesFin = new Vector();
		try {
			//primero examenes finalizados por el alumno
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && estadoEx==\"Finalizado\" && evaluacion.eliminado==false && (reasignar==null || reasignar==\"Rehizo\")").toString();
			
			// The bound is inclusive (>=), so an exam done exactly at the moment of the last
			// access is still reported.
			filtro = new StringBuffer(filtro).append(" && fechaRealizacion >= fechaUltAcc").toString();
		
			String parametros = "java.sql.Timestamp fechaUltAcc";
			examenesFin = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado",
					"", filtro, "", parametros, fechaUltAcceso, null, null);
			
			//luego ver los que estaban incompletos y que ya se vencieron
			String filtro2 = new StringBuffer("evaluacion.aula.id==").append(idAula)
					.append(" && estadoEx==\"Incompleto\" && evaluacion.eliminado==false && (reasignar==null || reasignar==\"IncompletoRehacer\" || reasignar==\"Norehacer\")").toString();
		
			// Incomplete exams are fetched with the same parameter declaration as the first query,
			// even though filtro2 does not use fechaUltAcc. Whether each one counts is decided per
			// object below.
			Vector exFinalizAnalizar = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado",
					"", filtro2, "", parametros, fechaUltAcceso, null, null);
			
			Date hoy = new Date();
			
			for (int i = 0; i < exFinalizAnalizar.size(); i++){
				ExamenFinalizado exFin = (ExamenFinalizado)exFinalizAnalizar.elementAt(i);
				// An incomplete exam is reported only when exIncompletosCaducadosAlerta says it
				// expired relative to the last access and today. This adds it to the finished ones
				// found above, so the returned Vector mixes both states.
				if (exFin.exIncompletosCaducadosAlerta(fechaUltAcceso,hoy)){
					examenesFin.add(exFin);
				}
			}
			return examenesFin;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayExamenesFinalizados");
		}
		return examenesFin;
	}

	/**
	 * Verifica si existen examenes finalizados sin corregir del aula
	 * @return Vector ExamenesFinalizados sin corregir del aula
	 */
	public Vector hayExamenesFinalizadosCorregir(Long idAula) throws Exception {
		Vector exFinCorregir = new Vector();
		try {
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && estadoEx==\"Finalizado\" && corregido==false && evaluacion.eliminado==false && (reasignar==null || reasignar==\"Rehizo\")").toString();
			
			//obtengo todos los que no se corrigieron del aula
			exFinCorregir = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);

			String filtro2 = new StringBuffer("evaluacion.aula.id==").append(idAula)
			.append(" && estadoEx==\"Incompleto\" && corregido==false && evaluacion.eliminado==false && (reasignar==null || reasignar==\"IncompletoRehacer\" || reasignar==\"Norehacer\")").toString();
		
			Vector exFinalizAnalizar = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro2);
			
			Date hoy = new Date();
			
			for (int i = 0; i < exFinalizAnalizar.size(); i++){
				ExamenFinalizado exFin = (ExamenFinalizado)exFinalizAnalizar.elementAt(i);
				// Expired incomplete exams are added to the uncorrected list, because they also
				// need grading even though the student never finished them.
				if (exFin.exIncompletosCaducados(hoy)){
					exFinCorregir.add(exFin);
				}
			}			
			
			return exFinCorregir;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayExamenesFinalizadosCorregir");
		}
		return exFinCorregir;
		
	}

	
	/**
	 * Verifica si existe algún AutoExamenFinalizado correspondiente a los Autoexamenes del aula
	 * realizados desde la última vez que el alumno accedió al aula
	 * @return Vector de AutoexamenesFinalizados correspondientes los autoexamenes del aula realizado por el alumno desde las ultima entrada           
	 */
	public Vector hayAutoexamenesFinalizados(Long idAula, Timestamp fechaUltAcceso) throws Exception {
		try {
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && evaluacion.eliminado==false").toString();
			
			// There is no space before "&&", so the clause is glued directly to "false". The same
			// happens in hayCuestionariosFinalizados.
			filtro = new StringBuffer(filtro).append("&& fechaRealizacion >= fechaUltAcc").toString();
		
			String parametros = "java.sql.Timestamp fechaUltAcc";
			return this.persistencia.getObjectosPorClase("persistencia.dominio.AutoexamenFinalizado",
					"", filtro, "", parametros, fechaUltAcceso, null, null);
						
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayAutoexamenesFinalizados");
		}
		// Unlike the exam variants, this returns null rather than an empty Vector when
		// generarExcepcion does not rethrow.
		return null;
	}

	/**
	 * Verifica si existe algún CuestionarioFinalizado correspondiente a los Cuestionarios del aula
	 * realizados desde la última vez que el alumno accedió al aula
	 * @return Vector de CuestionariosFinalizados correspondientes al aula realizados por el alumno desde las ultima entrada           
	 */
	public Vector hayCuestionariosFinalizados(Long idAula, Timestamp fechaUltAcceso) throws Exception {
		try {
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && evaluacion.eliminado==false && estadoEx==\"Finalizado\"").toString();
			
			filtro = new StringBuffer(filtro).append("&& fechaRealizacion >= fechaUltAcc").toString();
		
			String parametros = "java.sql.Timestamp fechaUltAcc";
			return this.persistencia.getObjectosPorClase("persistencia.dominio.CuestionarioFinalizado",
					"", filtro, "", parametros, fechaUltAcceso, null, null);
						
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayCuestionariosFinalizados");
		}
		return null;
	}

	
	
	public double redondear(double numero,int decimales){
	    // The value is scaled by 10^decimales, rounded half up with Math.round, then scaled back.
	    // Example: redondear(2.345, 2) rounds 234.5 to 235 and gives 2.35. Binary representation
	    // can move values that sit exactly on .5.
	    return Math.round(numero*Math.pow(10,decimales))/Math.pow(10,decimales);
	}		

	
	/**
	 * Dada un string convierte los estilos HTML de mayusculas y minusculas con acentos
	 * @param string texto a convertir
	 * @return Retorna un string con mayusculas y minusculas con acentos
	 */
	public String quitarEstiloHTML(String string) {
		String stringRetorno = "";
		// replaceAll takes regular expressions. These entity and accent patterns have no regex
		// metacharacters, so they match literally. Entities other than these twelve are left
		// untouched.
		string = string.replaceAll("&aacute;", "á");
		string = string.replaceAll("&eacute;", "é");
		string = string.replaceAll("&iacute;", "í");
		string = string.replaceAll("&oacute;", "ó");
		string = string.replaceAll("&uacute;", "ú");
		string = string.replaceAll("&ntilde;", "ñ");
		string = string.replaceAll("&Aacute;", "Á");
		string = string.replaceAll("&Eacute;", "É");
		string = string.replaceAll("&Iacute;", "Í");
		string = string.replaceAll("&Oacute;", "Ó");
		string = string.replaceAll("&Uacute;", "Ú");
		string = string.replaceAll("&Ntilde;", "Ñ");
		stringRetorno = string;
		return stringRetorno;
	} // end quitar estilo html

	
	/**
	 * Dada un string convierte las mayusculas y minusculas con acentos a estilo HTML
	 * @param string texto a convertir
	 * @return Retorna un string con mayusculas y minusculas con acentos a estilo HTML
	 */	
	public String acentosHtml(String string) {
		String stringRetorno = "";
		// Lowercase and uppercase letters are converted separately because each maps to its own
		// entity. Running quitarEstiloHTML on the result restores the same twelve characters.
		string = string.replaceAll("á", "&aacute;");
		string = string.replaceAll("é", "&eacute;");
		string = string.replaceAll("í", "&iacute;");
		string = string.replaceAll("ó", "&oacute;");
		string = string.replaceAll("ú", "&uacute;");
		string = string.replaceAll("ñ", "&ntilde;");
		// mayusculas
		string = string.replaceAll("Á", "&Aacute;");
		string = string.replaceAll("É", "&Eacute;");
		string = string.replaceAll("Í", "&Iacute;");
		string = string.replaceAll("Ó", "&Oacute;");
		string = string.replaceAll("Ú", "&Uacute;");
		string = string.replaceAll("Ñ", "&Ntilde;");
		stringRetorno = string;
		return stringRetorno;
	} // end acentos html	

	
	  protected String organizarPreguntaExportar(String pregunta){
		     
		    // getBytes uses the platform charset, so with multibyte characters the byte array is
		    // longer than pregunta.length(). The loop then covers only the first length() bytes.
		    byte[] pru = pregunta.getBytes();
		    
		    for(int j=0;j<pregunta.length();j++){
		        // CR (13) and LF (10) bytes become spaces (32), so the exported question stays on
		        // a single line.
		        if (pru[j]==13 || pru[j]==10){
		            pru[j] = 32;
		        }          
		    }// end for     
		    
		    String prueba = new String(pru);
		    prueba = prueba.trim();
			   int pos = prueba.indexOf("<p>");
			   // A leading "<p>" is stripped only at position 0, and a trailing "</p>" only when
			   // it ends the trimmed text. Tags in the middle stay as they are.
			   if (pos!=-1){
				   if (pos ==0)
					   prueba = prueba.substring(3,prueba.length());
			   }//end if
			   
			   int pos2 = prueba.indexOf("</p>");
			   if (pos2!=-1){
				   if (pos2 == prueba.length() -4)
					   prueba = prueba.substring(0, prueba.length()-4);
			   }
			   
		    return prueba;
		}

	  /**
	   * Verifica si exiten Cuestionarios finalizados por Alumnos
	   * @param id de la evaluación 
	   * @return boolean si existen o no objetos CuestionariosFinalizados
	   * @throws Exception
	   */
	  public boolean hayCuestionariosFinalizadosAlumno(Long idEval) throws Exception{
			try {
		        String filtro2 = new StringBuffer("evaluacion.id==").append(idEval).toString();
		        Vector obj = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro2);
		        // One or more CuestionarioFinalizado for the evaluation counts as answered. On an
		        // error the method returns false.
		        if (obj.size() > 0) return true; //aunque sea 1, ya no es 0			
		        else return false;
			} catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"hayCuestionariosFinalizadosAlumno");
			}
			return false;
	}

	  
	  	/**
		 *  Verifica que el tipo de usuario sea Alumno y que tenga permiso de lectura o escritura...
	     * @param idCom: id de la comision.
	     * @param idPersona: id del usuario.
	     * @param idAula: id del aula.
	     * @param recurso: nombre del recurso.
		 * @return boolean: true si es alumno y tiene permiso de lectura o escritura en el recurso / false si NO.
		 * @throws Exception
		 */
		public boolean verificarTipoUsuarioYPermiso(Long idCom, Long idPersona, Long idAula, String recurso) throws Exception{
			boolean result = false;
		    try{
		    	String filtro;
		    	Vector participantes;
		    	
		    	filtro = new StringBuffer("participante.persona.id == ").append(idPersona).append(" & comision.id == ").append(idCom).toString();
		    	participantes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtro);
		    
		    	// elementAt(0) runs before the size check, so when the person has no participation
		    	// in the commission it throws, is reported through Utils.generarExcepcion, and
		    	// result stays false.
		    	ParticipanteComision pc = (ParticipanteComision)participantes.elementAt(0);
		    	
		    	if (participantes.size() == 1 && pc.getParticipante().getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0){
		    		
					filtro = new StringBuffer("aula.id==").append(idAula).append(" && tipoUsuario.nombre==\"").append(TIPO_USUARIOS.ALUMNO).append("\" && recurso.nombre==\"").append(recurso).append("\"").toString();
					
					Vector permisosAcc = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
					
			    	// Access is granted only when exactly one permission row exists for the
			    	// classroom, the student type and the resource, and its description is
			    	// ESCRITURA or LECTURA. Zero rows or several rows both give false.
			    	if (permisosAcc.size() == 1){
		    			PermisoAcceso p = (PermisoAcceso)permisosAcc.elementAt(0);
		    			String tipoPerm = p.getTipoPermiso().getDescripcion();
		    			
		    			result = tipoPerm.compareTo(TIPO_PERMISOS.ESCRITURA) == 0 || tipoPerm.compareTo(TIPO_PERMISOS.LECTURA) == 0;
		    			
		    		}
					
		    	}
		    }catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"verificarTipoUsuarioYPermiso");
			}
		    
		    return result;
		}    

		
		public int cantidadExamenesEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
			try{
				String filtro = "publicado == true && eliminado == false";
				Vector examenes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro);
			    for (int i=0 ; i<examenes.size() ; i++){
				    	Examen e = (Examen)examenes.elementAt(i);
				    	// The deadline is truncated to the minute, and the strict before/after
				    	// checks leave out a deadline exactly equal to fIni or fFin. The same rule
				    	// applies in the autoexamen, cuestionario and rehacer counters.
				    	Date fechaVenc = new Date (e.getFechaHoraFin().getYear(), e.getFechaHoraFin().getMonth(), e.getFechaHoraFin().getDate(), e.getFechaHoraFin().getHours(), e.getFechaHoraFin().getMinutes());
				    	if (e.isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant ++;
			    }// end for
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadExamenesEnPlazo");
			}
			return cant;
		}

		
		public int cantidadAutoexamenesEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
		    try{
		    	String filtro = "publicado == true && eliminado == false";
				Vector autoexamenes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen", "nombre.toUpperCase() ascending", filtro);
			    for (int i=0 ; i<autoexamenes.size() ; i++){
				    	Autoexamen a = (Autoexamen)autoexamenes.elementAt(i);
				    	Date fechaVenc = new Date(a.getFechaHoraFin().getYear(), a.getFechaHoraFin().getMonth(), a.getFechaHoraFin().getDate(), a.getFechaHoraFin().getHours(), a.getFechaHoraFin().getMinutes());
				    	if (a.isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant++;
			    }// end for
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadAutoexamenesEnPlazo");
			}
			return cant;
		}

		
		public int cantidadCuestionariosEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
		    try{
		    	String filtro = "publicado == true && eliminado == false";
		    	Vector cuestionarios = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre.toUpperCase() ascending", filtro);
			    for (int i=0 ; i<cuestionarios.size() ; i++){
				    	Cuestionario c = (Cuestionario)cuestionarios.elementAt(i);
				    	Date fechaVenc = new Date (c.getFechaHoraFin().getYear(), c.getFechaHoraFin().getMonth(), c.getFechaHoraFin().getDate(), c.getFechaHoraFin().getHours(), c.getFechaHoraFin().getMinutes());
				    	if (c.isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant++;
			    }// end for
		    }catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadCuestionariosEnPlazo");
			}
			return cant;
		}

		
		public int cantidadExamenesParaRehacerEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
			try{
				// Only retakes with an extension end date (fechaProrrogaFin) are counted. Here the
				// published flag is read from the parent evaluation, because ExamenFinalizado has
				// no flag of its own.
				String filtro = "reasignar!=null && (reasignar == \"Rehacer\" || reasignar == \"IncompletoRehacer\") && fechaProrrogaFin!=null";
				Vector exsFin = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "", filtro);
				for (int i=0 ; i<exsFin.size() ; i++){
						ExamenFinalizado ef = (ExamenFinalizado)exsFin.elementAt(i);
						Date fechaVenc = new Date(ef.getFechaProrrogaFin().getYear(), ef.getFechaProrrogaFin().getMonth(), ef.getFechaProrrogaFin().getDate(), ef.getFechaProrrogaFin().getHours(), ef.getFechaProrrogaFin().getMinutes());
						if (ef.getEvaluacion().isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant++;
				}// end for			
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadExamenesParaRehacerEnPlazo");
			}
			return cant;
		}

		
		public int cantidadExamenesEnCurso(Date hoy) throws Exception{
			int cant=0;
			try{
				String filtro = "estadoEx==\"Incompleto\" && (reasignar==null || reasignar == \"IncompletoRehacer\")";
				Vector exsFin = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "", filtro);
				// The "in progress" window is ±500,000 ms around hoy, about 8 minutes 20 seconds
				// each way. Both bounds are strict, so a start time on a bound is not counted.
				Date fechaInicio= new Date(hoy.getTime()-500000);
				Date fechaFin= new Date(hoy.getTime()+500000);
				for (int i=0 ; i<exsFin.size() ; i++){
						ExamenFinalizado ef = (ExamenFinalizado)exsFin.elementAt(i);
						// Rebuilding the Date from year, month, day, hour and minute drops seconds
						// and milliseconds, so the time is compared at minute precision.
						Date fecha = new Date(ef.getFechaRealizacion().getYear(), ef.getFechaRealizacion().getMonth(), ef.getFechaRealizacion().getDate(), ef.getFechaRealizacion().getHours(), ef.getFechaRealizacion().getMinutes());
						if (fechaInicio.before(fecha) && fechaFin.after(fecha))
				    		cant++;
				}// end for			
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadExamenesEnCurso");
			}
			return cant;
		}

		
		/**
		 * Retorna la diferencia de dias hasta la proxima evaluacion a realizar
		 * @param idAula identificador del aula
		 * @param idPersona identificador de la persona
		 * @param nivel sobre el cual buscar el proximo evento: "Aula", "Comision" u otro valor para no filtrar por aula
		 * @param idComision identificador de la comision
		 * @param tipoEval nombre de la clase de evaluacion a buscar
		 * @return devuelve la diferencia de dias hasta el proximo evento, o -1 si no hay ninguno en los proximos días
		 * @throws Exception
		 */		
		public int getProximaEvaluacion(Long idAula ,Long idPersona, String nivel, Long idComision, String tipoEval) throws Exception{
			try{
				String filtro = "publicado == true && eliminado == false";
				// nivel "Aula" keeps only this classroom. "Comision" also admits evaluations whose
				// aula id equals idComision. Any other value adds no aula condition at all.
				if (nivel.compareTo("Aula") == 0){
					filtro = new StringBuffer(filtro).append(" && aula.id == ").append(idAula).toString();
				}else if (nivel.compareTo("Comision") == 0){
					filtro = new StringBuffer(filtro).append(" && (aula.id == ").append(idAula).append(" || aula.id == ").append(idComision).append(")").toString();				
				}
				
				String imports = "import java.sql.Timestamp";
				String parametros = "java.sql.Timestamp fechaHoy ,java.sql.Timestamp fechaNDiasDespues";
				Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());
				// The course is looked up by idAula even when nivel is "Comision". A null result
				// fails on the next call, is handed to Utils.generarExcepcion, and the method ends
				// with -1.
				AulaCompuesta curso = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", idAula);
				int cantDiasCalendario = curso.getCantDiasAlertaEvaluacion();
				// A zero alert setting falls back to 10 days, so the window is never empty just
				// because the course has no value set.
				if(cantDiasCalendario == 0) cantDiasCalendario = 10; // si es 0 se toma 10 por defecto
				// Window end is now plus cantDiasCalendario whole days, while the start is the
				// beginning of today. Example: 10 days gives 10 × 86,400,000 = 864,000,000 ms
				// after the current instant, so the window is slightly longer than the day count.
				Timestamp fechaNDiasDespues = new Timestamp(86400000L * cantDiasCalendario + new Date().getTime());
				filtro = new StringBuffer(filtro).append(" & fechaHoraInicio >= fechaHoy & fechaHoraInicio <= fechaNDiasDespues").toString();
				Vector textos = this.persistencia.getObjectosPorClase(new StringBuffer("persistencia.dominio.").append(tipoEval).toString(),
				"fechaHoraInicio ascending", filtro, "", parametros, fechaHoy, fechaNDiasDespues, null);
				if(textos.size() > 0) {
					if (tipoEval.compareTo("Examen") == 0){
						Evaluacion evalMasCercana = null;
						// Results come sorted by fechaHoraInicio ascending, so the first
						// evaluation the person can take is the closest one. An evaluation limited
						// to some students (isAlcanceAlgunos) counts only if idPersona is among
						// getAlumnos().
						for (int i=0;i<textos.size() && evalMasCercana==null;i++){
							Evaluacion eval = (Evaluacion)textos.elementAt(i);
							if (eval.isAlcanceAlgunos()){
								Iterator iter = eval.getAlumnos().iterator();
								while (iter.hasNext() && evalMasCercana==null){
									Persona p = (Persona)iter.next();
									if (p.getId().equals(idPersona)){
										evalMasCercana = eval;
									} // end if
								} //end while
							}else{
								evalMasCercana = eval;
							}//end if
						}//end for
						if (evalMasCercana != null){
							Timestamp fechaPrimerEvento = Utils.comienzoDia(evalMasCercana.getFechaHoraInicio());
							setEventoMasCercano(evalMasCercana.getNombre());
							// The millisecond difference is divided as a long, so a partial day is
							// truncated before the Float is built. Both ends are start-of-day
							// values, so the result is a whole number of days, with 0 meaning an
							// evaluation that starts today.
							return new Float((fechaPrimerEvento.getTime() - fechaHoy.getTime()) / 86400000).intValue();
						}//end if
						else return -1;
					}
					else{
						// For types other than "Examen", student scope is not checked, so the
						// earliest evaluation in the window is taken as is.
						Evaluacion evalMasCercana = (Evaluacion)textos.elementAt(0);
						Timestamp fechaPrimerEvento = Utils.comienzoDia(evalMasCercana.getFechaHoraInicio());
						setEventoMasCercano(evalMasCercana.getNombre());
						return new Float((fechaPrimerEvento.getTime() - fechaHoy.getTime()) / 86400000).intValue();
					}																					
				}
				else { // significa que no hay mas examenes proximos
					return -1;
				}
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"getProximaEvaluacion");
			}
			return -1;
		}

	


    public void setEventoMasCercano(String eventoMasCercano) {
		this.eventoMasCercano = eventoMasCercano;
	}


    public String getEventoMasCercano() {
		return eventoMasCercano;
	}

  
	/**************************      examenes      ********************************************************************/
	/**
	 * Devuelve en un arreglo, <posiciones de preguntas desordenadas aleatoriamente>
	 *
	 **/
	public int[] posicionesAleatorias(int cant) throws Exception{
		// With cant of 0 the loop never runs and an empty array is returned; a negative cant makes
		// this allocation throw.
		int[] ndigitos = new int[cant];
		try{
			Random rnd = new Random();
			int pos = 0;
			
			while(pos < cant) {
				// Draws 0..cant uniformly; 0 is rejected below, so only 1..cant are kept, giving a
				// permutation of 1..cant (1-based positions). For cant=3 one result could be
				// {2,3,1}.
				int n = (int) (rnd.nextDouble() * (cant + 1));
				 if (n > 0){
		    			boolean noexiste = true;
		    			// Linear scan of the already chosen values keeps each position unique; a
		    			// draw that repeats one is discarded and the loop tries again.
		    			for (int j = 0; j < pos && noexiste; j++) {
		      				if ( ndigitos[j] == n)
		        				noexiste = false;
		      			}
		      			if (noexiste) {
						    ndigitos[pos] = n;
						    pos++;
		      			}
				 }
			}
			return ndigitos;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "posicionesAleatorias");
		}
		return ndigitos;
	}

	
	/**
	 * Devuelve la Respuesta dada en unn examen finalizado, que corresponde a la misma pregunta
	 * que en la actividad (OrdenPalabra,OrdenOracion,OrdenParrafo) y con orden=paso.
	 *
	 **/
	public RespuestaEx obtenerRespuestaExamenOrden(ExamenFinalizado exFin, PreguntaEx pregOrden, int paso)
		throws Exception{
		RespuestaEx resp = null;
		try{
		    Iterator iter = exFin.getRespuestas().iterator();
			// Returns null when no response of the finished exam matches.
			while(iter.hasNext() && resp == null){
			  	RespuestaEx resp2 = (RespuestaEx)iter.next();
			  	// A response matches only when both its order equals paso and it belongs to the
			  	// same question; the first such response found ends the search, so later
			  	// duplicates are ignored.
			  	if(resp2.getOrden() == paso && resp2.getPreg().getId().equals(pregOrden.getId()))
					resp = resp2;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "obtenerRespuestaExamenOrden");
		}
		return resp;
	}

	/**
	 * Records one tracking entry for a finished exam. exFin is used as given when not null;
	 * otherwise it is loaded by idExFin. Any failure is swallowed, so nothing is saved and the
	 * caller is not told.
	 */
	public void registrarSeguimientoExamen(Long idPersona, boolean esDocente, Long idExFin, ExamenFinalizado exFin, Timestamp fecha, String descripcion){
		try{
		    Persona persona = (Persona)this.persistencia.getObjectoPorId(Persona.class.getCanonicalName(), idPersona);
		    ExamenFinalizado examenFinalizado = exFin;
		    if (exFin == null)
		    	examenFinalizado = (ExamenFinalizado)this.persistencia.getObjectoPorId(ExamenFinalizado.class.getCanonicalName(), idExFin);
		    
			SeguimientoExamen seg = new SeguimientoExamen();
			seg.setEsDocente(esDocente);
			seg.setFecha(fecha);
			seg.setDescripcion(descripcion);
			seg.setExamenFinalizado(examenFinalizado);
			seg.setPersona(persona);
			this.persistencia.hacerPersistente(seg);
			
		}catch(Exception e){}
	}

	
	/**
	 * Returns 0 if any lookup fails, after reporting the error.
	 */
	public int cantidadDestinatarios(Evaluacion eval) throws Exception{
		int cantidad = 0;
		try{
		    ControlAula controlAula = new ControlAula(this.persistencia);
			// When the evaluation targets some students, the count is the size of its explicit
			// list; otherwise it is every student of the classroom or of the commission, depending
			// on the level.
			if(eval.isAlcanceAlgunos()){
			    cantidad = eval.getAlumnos().size();
			}else{
			    Vector alumnos = new Vector();
			    if(eval.isEnNivelAula())
			    	alumnos = controlAula.getParticipantes(eval.getAula().getId(), TIPO_USUARIOS.ALUMNO, null);
			    else
			    	alumnos = controlAula.getParticipantesComision(eval.getAula().getId(), TIPO_USUARIOS.ALUMNO);
			    cantidad = alumnos.size(); 
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "cantidadDestinatarios");
		}
		return cantidad;
	}

	
	
	
	/**
	 * Cantidad de eventos criticos de evaluaciones en el intervalo de tiempo indicado.
	 */
	public int cantidadDatosCriticosTiempo(Timestamp fechaHoyInicio, Timestamp fechaHoyFin) throws Exception{
		String filtro, parametros;
		try{
			// Cantidad de EVALUACIONES
			filtro = " publicado == true && eliminado == false & " +	
		    		 "((fechaHoyInicio <= fechaHoraInicio && fechaHoraInicio<=fechaHoyFin) ||  " +
		    		 " (fechaHoyInicio <= fechaHoraFin && fechaHoraFin<=fechaHoyFin)) ";
			parametros = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			Vector evals = this.persistencia.getObjectosPorClase(Evaluacion.class.getCanonicalName(), "fechaHoraFin", 
					                  filtro, "", parametros,fechaHoyInicio,fechaHoyFin, null, true);
			
			// Cantidad de EVALUACIONES para REHACER
		    String filtroRehacer = " ((reasignar==\"Rehacer\" && estadoEx==null) || " +
						  " (reasignar==\"IncompletoRehacer\" && estadoEx==\"Incompleto\") ) && " +
		    	              " fechaHoyInicio <= fechaProrrogaFin  && fechaProrrogaFin<=fechaHoyFin ";
		    String parametrosR = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
		    Vector objRehacer = this.persistencia.getObjectosPorClase(ExamenFinalizado.class.getCanonicalName(), "fechaProrrogaFin", 
			                                                          filtroRehacer, "", parametrosR,fechaHoyInicio,fechaHoyFin,
			                                                          null);

			// Fixed to false, so activities never add to the count and only evaluations plus redo
			// exams are returned.
			boolean controlActividades = false;
			if(controlActividades){
			    String filtroActiv = "((fechaHoy <= fechaApertura && fechaApertura<=fechaHoyFin) || " +
		                             "(fechaHoy <= fechaCierre && fechaCierre<=fechaHoyFin)) & " +
		                             "borrador==false";
			    String parametrosAct = "java.sql.Timestamp fechaHoy,java.sql.Timestamp fechaHoyFin";
			    Vector activs = this.persistencia.getObjectosPorClase(Actividad.class.getCanonicalName(), "fechaCierre", 
			                                                      filtroActiv, "", parametrosAct,fechaHoyInicio,fechaHoyFin,
			                                                      null);
			    return evals.size() + objRehacer.size() + activs.size();  
			}else
				return evals.size() + objRehacer.size(); 

		}catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName() +".java", "cantidadDatosCriticosTiempo");
			return 0;
		}
	}

	
	
	/**
	 * Cantidad de alumnos destinatarios de una actividad dirigida a una comision.
	 */
	public int cantidadDestinatariosActividad(Actividad act) throws Exception{
		int cantidad = 0;
		try{
		    ControlAula controlAula = new ControlAula(this.persistencia);
			// Only activities meant for a commission have recipients counted here; any other
			// value, or null, yields 0.
			if( act.getParaQuien()!=null && act.getParaQuien().compareTo("Comisi\u00f3n")==0){
			    Vector alumnos = new Vector();
			    alumnos = controlAula.getParticipantesComision(act.getAula().getId(), TIPO_USUARIOS.ALUMNO);
			    cantidad = alumnos.size(); 
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "cantidadDestinatarios");
		}
		return cantidad;
	}

	

	
	
	/**
	 * Lista de evaluaciones criticas del intervalo de tiempo indicado.
	 */
	public Vector datosCriticosEvaluaciones(Timestamp fechaHoyInicio, Timestamp fechaHoyFin) throws Exception{
		String filtro, parametros;
		try{
			// The last two clauses also select evaluations lying entirely inside the interval and
			// those covering it completely, so every overlap with the interval is returned.
			filtro = " publicado == true && eliminado == false & " +	
					"((fechaHoyInicio <= fechaHoraInicio && fechaHoraInicio<=fechaHoyFin) ||  " +
					 " (fechaHoyInicio <= fechaHoraFin && fechaHoraFin<=fechaHoyFin) || " +
					 " (fechaHoyInicio <= fechaHoraInicio && fechaHoraFin<=fechaHoyFin) || " +
					 " (fechaHoyInicio >= fechaHoraInicio && fechaHoraFin>=fechaHoyFin)) ";
			
			parametros = "java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
			return this.persistencia.getObjectosPorClase(Evaluacion.class.getCanonicalName(), "fechaHoraFin", 
					                  filtro, "", parametros,fechaHoyInicio,fechaHoyFin, null, true);
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName() +".java", "cantidadDatosCriticosTiempo");
			// On failure an empty vector is returned rather than null.
			return new Vector();
		}
		
	}

	
	
	
	public void eliminandoEvaluacionesDeParticipantesQueSeBorraDelAula(Participante participante) throws Exception{
		try{
			Long idAula = null;
			Long idPersona = null;
			
			// A participant with no classroom or person is skipped without error.
			try{
				idAula = participante.getAula().getId();
				idPersona = participante.getPersona().getId();
			}catch(Exception e){
				return;
			}
			if(idPersona != null && idAula != null)
				eliminandoEvaluacionesDeParticipante(idAula, idPersona);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "eliminandoEvaluacionesDeParticipantesQueSeBorraDelAula");
		}
	}

	
	
	
	public void eliminandoEvaluacionesDeParticipantesQueCambianDeComision(ParticipanteComision participanteComision) throws Exception{
		try{
			Long idComision = null;
			Long idAula = null;
			Long idPersona = null;
			try{
				idComision = participanteComision.getComision().getId();
				idAula = participanteComision.getParticipante().getAula().getId();
				idPersona = participanteComision.getParticipante().getPersona().getId();
			}catch(Exception e){
				return;
			}
			if(idComision!=null && idPersona != null && idAula != null)
				eliminandoEvaluacionesDeParticipante(idComision, idPersona);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "eliminandoEvaluacionesDeParticipantesQueCambianDeComision");
		}
	}

	
	

	/**
	 * idAulaCom is matched against aula.id of exams, self-exams and questionnaires. For each one
	 * it removes this person's finished attempts, their dependent records and the related personal
	 * events.
	 */
	public void eliminandoEvaluacionesDeParticipante(Long idAulaCom, Long idPersona) throws Exception{
		try{
			Examen examen;
			String filtro = "aula.id == "+idAulaCom;
			// Me fijo cuales son las evaluaciones del aula
			Vector examenes = this.persistencia.getObjectosPorClaseYFiltro(Examen.class.getCanonicalName(),filtro);
			Vector autoexamenes = this.persistencia.getObjectosPorClaseYFiltro(Autoexamen.class.getCanonicalName(),filtro);
			Vector cuestionarios = this.persistencia.getObjectosPorClaseYFiltro(Cuestionario.class.getCanonicalName(),filtro);

			for(int i=0; i < examenes.size(); i++){
				examen = (Examen)examenes.elementAt(i);
				
				String filtroEx = "evaluacion.id=="+examen.getId()+" && alumno.id=="+idPersona;
				Vector exAlumnos = this.persistencia.getObjectosPorClaseYFiltro(ExamenFinalizado.class.getCanonicalName(),filtroEx);
				Iterator itEF = exAlumnos.iterator();
				while(itEF.hasNext()){
				    ExamenFinalizado exFin = (ExamenFinalizado)itEF.next();

				    // Borro las respuestas 
				    Set rtas = exFin.getRespuestas();
				    Vector respuestas = new Vector();
				    Iterator itRtas = rtas.iterator();
				    while(itRtas.hasNext()){
				    	RespuestaEx resp = (RespuestaEx)itRtas.next();
				    	
				    	Set frResp = resp.getConjRespuesta();
					    Vector frases = new Vector();
					    Iterator itFr = frResp.iterator();
					    while(itFr.hasNext()){
					    	Frase fr = (Frase)itFr.next();
					    	frases.add(fr);
					    }
					    // Removes the phrases from the response's set before deleting them, so the
					    // set holds no deleted objects.
					    resp.getConjRespuesta().removeAll(frases);
					    this.persistencia.deletePersistente(frases);
					    
					    // Borro el orden de opciones de la respuesta
					    Vector ordenOpciones = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion","respuestaEx.id=="+resp.getId());
					    this.persistencia.deletePersistente(ordenOpciones);
				    	
				    	
				    	respuestas.add(resp);
				    }
				    exFin.getRespuestas().removeAll(respuestas);
				    this.persistencia.deletePersistente(respuestas);

				    // borro seguimientos
				    String filtroSeg = "examenFinalizado.id=="+exFin.getId();
				    Vector segAlumnos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoExamen",filtroSeg);
				    this.persistencia.deletePersistente(segAlumnos);				    
				}
				this.persistencia.deletePersistente(exAlumnos);
				
				// Personal evaluation events are identified by the tag PERS_EVAL followed by an
				// underscore and the evaluation id, limited to this person.
				String filtroEvPart = " tipoEvento==\""+TIPO_EVENTO.PERS_EVAL+"_"+examen.getId() +"\" && persona.id == "+idPersona;
				Vector eventos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroEvPart);
				this.persistencia.deletePersistente(eventos);
				
			}
			
			for(int i=0; i < autoexamenes.size(); i++){
				Autoexamen autoex = (Autoexamen)autoexamenes.elementAt(i);
				
				String filtroAutoex = "evaluacion.id=="+autoex.getId()+" && alumno.id=="+idPersona;				
				// Finished self-exams are deleted directly, with no response clean-up.
				Vector exAlumnos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtroAutoex);
				
				this.persistencia.deletePersistente(exAlumnos);
				
				String filtroEvPart = " tipoEvento==\""+TIPO_EVENTO.PERS_EVAL+"_"+autoex.getId() +"\" && persona.id == "+idPersona;
				Vector eventos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroEvPart);
				this.persistencia.deletePersistente(eventos);
			}
				
			for(int i=0; i < cuestionarios.size(); i++){
				Cuestionario cuest = (Cuestionario)cuestionarios.elementAt(i);
				
				String filtroCuest = "evaluacion.id=="+cuest.getId()+" && alumno.id=="+idPersona;				
				Vector exAlumnos = this.persistencia.getObjectosPorClaseYFiltro(CuestionarioFinalizado.class.getCanonicalName(),filtroCuest);
				
				Iterator itEF = exAlumnos.iterator();
				while(itEF.hasNext()){
					CuestionarioFinalizado exFin = (CuestionarioFinalizado)itEF.next();

				    // Borro las respuestas
				    Set rtas = exFin.getRespuestas();
				    Vector respuestas = new Vector();
				    Iterator itRtas = rtas.iterator();
				    while(itRtas.hasNext()){
				    	RespuestaEx resp = (RespuestaEx)itRtas.next();
				    	
				    	Set frResp = resp.getConjRespuesta();
					    Vector frases = new Vector();
					    Iterator itFr = frResp.iterator();
					    while(itFr.hasNext()){
					    	Frase fr = (Frase)itFr.next();
					    	frases.add(fr);
					    }
					    resp.getConjRespuesta().removeAll(frases);
					    this.persistencia.deletePersistente(frases);
					    
				    	respuestas.add(resp);
				    }
				    exFin.getRespuestas().removeAll(respuestas);
				    this.persistencia.deletePersistente(respuestas);
				}
				
				this.persistencia.deletePersistente(exAlumnos);
				
				String filtroEvPart = " tipoEvento==\""+TIPO_EVENTO.PERS_EVAL+"_"+cuest.getId() +"\" && persona.id == "+idPersona;
				Vector eventos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroEvPart);
				this.persistencia.deletePersistente(eventos);
			}
			
			// Me fijo cuales son los textos que fueron enviados a mi o mi comisión
			Vector textos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
					"tipoEvento.indexOf(\""+TIPO_EVENTO.PERS_ACTIV+"\")>= 0 && persona.id=="+idPersona);
			if(textos.size() > 0)
				this.persistencia.deletePersistente(textos);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() +".java", "eliminandoEvaluacionesDeParticipante");
		}
	}

	
	
	/**
	 * Renumbers the scores of an evaluation so their order runs 1..n with no gaps, keeping the
	 * stored order. For orders 1,3,7 the result is 1,2,3.
	 */
	public void verificarOrdenPreguntasYReordenar(Long idEval) throws Exception {
		try {
			Vector puntajesPregs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Puntuacion",
					"orden", "idEx_Autoex==" + idEval);
			Puntuacion punt;
			for (int pos = 1; pos <= puntajesPregs.size(); pos++) {			
				punt = (Puntuacion) puntajesPregs.elementAt(pos - 1);			
				// Only changed entries are written, so a sequence already correct is left
				// untouched.
				if (punt.getOrden() != pos)
					punt.setOrden(pos);
			}
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "verificarOrdenPreguntasYReordenar");
		}
	}
}
