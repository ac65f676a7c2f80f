package server.evaluacion;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_PREGUNTA;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.PNumericaCalculada;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaAbierta;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ProcesosEnLinux;
import utils.Utils;

public class ControlEvaluacion {
	
	protected Persistencia persistencia;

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

}
