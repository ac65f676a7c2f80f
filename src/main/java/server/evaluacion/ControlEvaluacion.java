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

	private void eliminarArchivoAdjunto(String path, String nombre) {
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
		
	
}
