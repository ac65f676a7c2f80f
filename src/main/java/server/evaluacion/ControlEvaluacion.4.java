package server.evaluacion;

import comun.constantes.TIPO_EVENTO;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.Texto;
import utils.Utils;

/**
 * Every method here wraps its body and reports failures through Utils.generarExcepcion with the
 * class file name and the method name, so the reported method name must match the method.
 */
public class ControlEvaluacion {

    //Persistente
    protected Persistencia persistencia;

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
}
