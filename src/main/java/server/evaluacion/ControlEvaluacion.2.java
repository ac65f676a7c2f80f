package server.evaluacion;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.SCRIPT_BASH;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaAbierta;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.Persona;
import persistencia.dominio.Puntuacion;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ProcesosEnLinux;
import utils.Utils;

public class ControlEvaluacion {
	protected Persistencia	persistencia;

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
	
}
