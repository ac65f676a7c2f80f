package server.evaluacion;

import cliente.pagina.Pagina;

import comun.ImprimirReportes;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.TIPO_PREGUNTA;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;

import server.Singleton;

import utils.ProcesosEnLinux;
import utils.Utils;

public class ControlEvaluacion {

	protected Persistencia persistencia;
	protected Boolean resultadoEscaneo = null;
	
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
	
}
