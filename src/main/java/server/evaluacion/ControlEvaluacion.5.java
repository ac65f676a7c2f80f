package server.evaluacion;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PUBLICACION;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.Aula;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Calendario;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.Frase;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.Texto;

import utils.ProcesosEnLinux;
import utils.Utils;
import utils.antivirus.FuncionesFprot;

public class ControlEvaluacion {

    protected Persistencia persistencia;
    protected Boolean resultadoEscaneo = null;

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
 
}
