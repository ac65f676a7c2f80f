/*
 * Creates, exports and lists the evaluation questions that a person has written, using the
 * persistencia handle the class inherits. Each importarPregunta* method builds one question entity
 * of a given kind and saves it. It then imports the uploaded attachments, moving named files out
 * of an import folder into the evaluation folder. exportarPreguntas takes parallel vectors of ids
 * and kinds and calls generarTextoPreguntaExportar once per question to write one HTML table each.
 * It then copies the attachments beside the HTML, zips the folder and returns a download link. The
 * remaining query methods gather a person's questions or classrooms from exams, self-exams and
 * questionnaires, remove duplicates by id, group questions by kind in one fixed order, or count
 * them. Each public method catches its own exceptions, hands them to Utils.generarExcepcion and,
 * when that call returns, falls back to null, an empty vector, zero or the text built so far.
 */
package server.evaluacion;

import comun.constantes.ARCHIVO_DE;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_PREGUNTA;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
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

import server.Singleton;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;

/**
 * Holds no state of its own. Every lookup, query and save goes through the persistencia handle
 * supplied to the superclass. The same handle is used by the helpers called without qualification,
 * such as levantarPreguntaEval, levantarEvaluacion and importarMultiplesArchivosAdjuntos.
 */
public class ControlPreguntasBD extends ControlEvaluacion {

    public ControlPreguntasBD() {
    }

    /**
     * The handle passed here is the one every import, export and query method in this class reads
     * from and writes to.
     */
    public ControlPreguntasBD(Persistencia persistencia) {
        super(persistencia);
    }

    /**
     * Builds a table-format question. The consigna is converted with transformaSimbolosAHTML,
     * while the three Frase sets are stored exactly as given. cantPreg and cantRtas record how
     * many entries the export later looks up by orden 1..n, so they must match the orden values
     * used in those sets. Puntuacion starts as an empty set, which makes the new question count as
     * unscored ("rtasHuerfanas") in getPreguntasBDTipoPreg until scores are added. Returns the new
     * id, or null when any step throws.
     */
    public Long importarPreguntaFT(String consigna, Set preguntas, Set rtasCorr, Set respuestas,
                               int cantPreg, int cantRtas, boolean alfab, Long idPersona, boolean deCuest,
                               String nombreCarpeta, String pathGuardaArch, Vector archivos)
            throws Exception {
        try {
            // The author is loaded by id first so that both the question and its attachment
            // records can be tied to the same Persona.
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            PFormatoTabla preguntaEx = new PFormatoTabla();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.FORMATO_TABLA);
            preguntaEx.setDescripcion(ManejoString.transformaSimbolosAHTML(consigna));
            preguntaEx.setPreguntas(preguntas);
            preguntaEx.setCantPreguntas(cantPreg);
            preguntaEx.setRespCorrectas(rtasCorr);
            preguntaEx.setRespuestas(respuestas);
            preguntaEx.setCantRespuestas(cantRtas);
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setOrdenAlfabetico(alfab);
            preguntaEx.setPersona(persona);
            // The question is saved before its attachments are imported. If the attachment import
            // throws, the question stays stored, but the caller receives null instead of its id.
            persistencia.hacerPersistente(preguntaEx);
            // The same archivos vector, author, destination path and import folder are passed on,
            // and the returned set replaces the question's attachments.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            return preguntaEx.getId();
        } catch (Exception ex) {
            // On any failure, the error is reported and null is returned instead of an id, so
            // callers must test the result before using it.
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaFT");
            return null;
        }
    }

    /**
     * Builds an association question whose pairs are matched across listaA and listaB by equal
     * orden, with cantOpc recording the number of pairs. Besides the question-level attachments in
     * archivos, nomArchs holds one file name per pair of list A. Position j belongs to the Frase
     * with orden j+1, and an empty name means that pair has no file.
     */
    public Long importarPreguntaAT(String descripcion, Set listaA, Set listaB,
                               int cantOpc, Long idPersona, boolean deCuest, String nombreCarpeta,
                               String pathGuardaArch, Vector archivos, Vector nomArchs)
            throws Exception {
        try {
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            PAsociacion preguntaEx = new PAsociacion();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setDescripcion(ManejoString.transformaSimbolosAHTML(descripcion));
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.ASOCIACION_TERMINOS);
            preguntaEx.setParejaA(listaA);
            preguntaEx.setParejaB(listaB);
            preguntaEx.setCantOpciones(cantOpc);
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setPersona(persona);
            persistencia.hacerPersistente(preguntaEx);
            // importo los archivos que se adjuntaron.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            // Example: nomArchs = ["", "foto.png", ""] skips positions 0 and 2. At j=1 it stores
            // foto.png and attaches it to the list-A phrase whose orden is 2.
            for(int j=0;j<nomArchs.size();j++){
                String nFile_i= (String)nomArchs.elementAt(j);
                if (nFile_i.length() != 0) {
                    // rutaArchivoImportado throws when the name resolves outside the import
                    // folder. That throw aborts the loop through the catch below, so the method
                    // returns null even though the question was already saved.
                    String origen = rutaArchivoImportado(nombreCarpeta, nFile_i);
                    // Obtengo el nombre de archivo deseado
                    String nombreArchivo=Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.EVALUACION_PREGUNTA, nFile_i);

                    // The destination folder is checked on every iteration and created with all
                    // missing parents. If creation fails, the import stops with an exception.
                    File f = new File(pathGuardaArch);
                    if (!f.exists()) {
                        if (!f.mkdirs()) {
                            throw new Exception("No se pudo crear la carpeta para las Evaluaciones");
                        }
                    }
                    // Each per-pair file gets its own Archivo record with a download count of 0
                    // and today's date. The record keeps the folder and the file name separately.
                    Archivo archivo = new Archivo();
                    archivo.setPath(pathGuardaArch);
                    archivo.setNombre(nombreArchivo);
                    archivo.setCantidadDownloads(new Integer(0));
                    archivo.setFechaUp(Utils.hoySqlDate());
                    archivo.setTiempoEstimado("arch_eval");
                    // The record is saved before the move is launched, so its path and name
                    // describe where the file is expected to end up.
                    persistencia.hacerPersistente(archivo);
          // Moves the uploaded file from the import folder to pathGuardaArch, a slash, and the
          // derived name, which is the same location the Archivo record stores.
          ProcesosEnLinux.moverORenombrarMV(origen, pathGuardaArch+"/"+nombreArchivo);

                    //TAMBIEN ACÁ ALMACENO LA REFERENCIA AL ARCHIVO EN CADA UNA DE LAS OPCIONES
                    Iterator it = preguntaEx.getParejaA().iterator();
                    while(it.hasNext()){
                        Frase fr = (Frase)it.next();
                        if(fr.getOrden()==j+1)
                            fr.setAdjunto(archivo);
                    }
                }
            }
            // Returns the saved question's id only after every per-pair file has been stored and
            // linked.
            return preguntaEx.getId();
        } catch (Exception ex) {
            // Any exception, including a rejected file name or a folder that cannot be created,
            // ends here with null as the result.
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaAT");
            return null;
        }
    }

    /**
     * Builds a fill-in-the-blank question. The instructions go through transformaSimbolosAHTML,
     * but textoRh and the blank set conjPal are stored unchanged. seLista becomes mostrarOpciones,
     * which the export writes as "conOpciones" or "sinOpciones".
     */
    public Long importarPreguntaCF(String descripcion, String textoRh, Set conjPal,
                               boolean seLista, Long idPersona, boolean deCuest, String nombreCarpeta,
                               String pathGuardaArch, Vector archivos)
            throws Exception {
        try {
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            PCompletarFrase preguntaEx = new PCompletarFrase();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setDescripcion(ManejoString.transformaSimbolosAHTML(descripcion));
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.COMPLETAR_FRASE);
            preguntaEx.setBlancos(conjPal);
            preguntaEx.setMostrarOpciones(seLista);
            preguntaEx.setTexto(textoRh);
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setPersona(persona);
            // Saved before the attachments are imported, so a failing attachment import leaves the
            // question stored while this method returns null.
            persistencia.hacerPersistente(preguntaEx);
            // importo los archivos que se adjuntaron.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            return preguntaEx.getId();
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaCF");
            return null;
        }
    }

    /**
     * Builds a numeric question with a single expected value. resp is stored as a double, and the
     * question text is converted with transformaSimbolosAHTML.
     */
    public Long importarPreguntaNC(String pregunta, double resp, Long idPersona, boolean deCuest,
                               String nombreCarpeta, String pathGuardaArch, Vector archivos)
            throws Exception {
        try {
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            PNumericaCalculada preguntaEx = new PNumericaCalculada();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.NUMERICA_CALCULADA);
            preguntaEx.setPregunta(ManejoString.transformaSimbolosAHTML(pregunta));
            preguntaEx.setRespuesta(resp);
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setPersona(persona);
            // The same save-then-attach order as the other imports applies, with the same null
            // result when attaching fails.
            persistencia.hacerPersistente(preguntaEx);
            // importo los archivos que se adjuntaron.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            return preguntaEx.getId();
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaNC");
            return null;
        }
    }

    /**
     * Builds a multiple-choice question from the Frase set opciones, with cantOpc recording how
     * many orden values 1..cantOpc exist. unaResp and alfab are stored as the single-answer and
     * alphabetical-display flags. nomArchs pairs file names with options by position, in the same
     * way as the association import.
     */
    public Long importarPreguntaOM(String pregunta, Set opciones, int cantOpc,
                               boolean alfab, boolean unaResp, Long idPersona, boolean deCuest, String nombreCarpeta,
                               String pathGuardaArch, Vector archivos, Vector nomArchs)
            throws Exception {
        try {
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            POpcionMultiple preguntaEx = new POpcionMultiple();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.OPCION_MULTIPLE);
            preguntaEx.setPregunta(ManejoString.transformaSimbolosAHTML(pregunta));
            // The correct answer is always the option with orden 1. The export depends on this: it
            // prints orden 1 as the correct answer and orden 2..cantOpc as the wrong ones, so
            // callers must place the right option first.
            preguntaEx.setRespuestaCorrecta(1);
            preguntaEx.setUnaRespuesta(unaResp);
            preguntaEx.setOpciones(opciones);
            preguntaEx.setCantOpciones(cantOpc);
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setOrdenAlfabetico(alfab);
            preguntaEx.setPersona(persona);
            persistencia.hacerPersistente(preguntaEx);
            // importo los archivos que se adjuntaron.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            // Position j of nomArchs belongs to the option with orden j+1. For example, a name at
            // index 0 attaches to the correct answer, and a name at index 2 attaches to the option
            // with orden 3.
            for(int j=0;j<nomArchs.size();j++){
                String nFile_i= (String)nomArchs.elementAt(j);
                if (nFile_i.length() != 0) {
                    // A name that resolves outside the import folder throws here, ending the
                    // import with null after the question has already been saved.
                    String origen = rutaArchivoImportado(nombreCarpeta, nFile_i);
                    // Obtengo el nombre de archivo deseado
                    String nombreArchivo=Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.EVALUACION_PREGUNTA, nFile_i);

                    // The folder is created on demand, as in the association import. A failed
                    // mkdirs stops the whole import.
                    File f = new File(pathGuardaArch);
                    if (!f.exists()) {
                        if (!f.mkdirs()) {
                            throw new Exception("No se pudo crear la carpeta para las Evaluaciones");
                        }
                    }
                    Archivo archivo = new Archivo();
                    archivo.setPath(pathGuardaArch);
                    archivo.setNombre(nombreArchivo);
                    archivo.setCantidadDownloads(new Integer(0));
                    archivo.setFechaUp(Utils.hoySqlDate());
                    archivo.setTiempoEstimado("arch_eval");
                    // The per-option Archivo record is saved before its file is moved into place.
                    persistencia.hacerPersistente(archivo);
          ProcesosEnLinux.moverORenombrarMV(origen, pathGuardaArch+"/"+nombreArchivo);

                    //TAMBIEN ACÁ ALMACENO LA REFERENCIA AL ARCHIVO EN CADA UNA DE LAS OPCIONES
                    Iterator it = preguntaEx.getOpciones().iterator();
                    while(it.hasNext()){
                        Frase fr = (Frase)it.next();
                        if(fr.getOrden()==j+1)
                            fr.setAdjunto(archivo);
                    }
                }
            }
            return preguntaEx.getId();
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaOM");
            return null;
        }
    }

    /**
     * Builds an open-answer question that carries only its converted text, an empty score set and
     * its attachments. Returns the id, or null on failure.
     */
    public Long importarPreguntaRA(String pregunta, Long idPersona, boolean deCuest, String nombreCarpeta,
                               String pathGuardaArch, Vector archivos)
            throws Exception {
        try {
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            PRespuestaAbierta preguntaEx = new PRespuestaAbierta();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.RESPUESTA_ABIERTA);
            preguntaEx.setPregunta(ManejoString.transformaSimbolosAHTML(pregunta));
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setPersona(persona);
            persistencia.hacerPersistente(preguntaEx);
            // importo los archivos que se adjuntaron.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            return preguntaEx.getId();
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaRA");
            return null;
        }
    }

    /**
     * Builds a closed-answer question with the expected text answer stored unchanged. When deCuest
     * is true, the export labels it "campoTextoCuestionario" and prints resp under "Tipo de
     * Respuesta" instead of "Respuesta".
     */
    public Long importarPreguntaRC(String pregunta, String resp, Long idPersona, boolean deCuest,
                               String nombreCarpeta, String pathGuardaArch, Vector archivos)
            throws Exception {
        try {
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            PRespuestaCerrada preguntaEx = new PRespuestaCerrada();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.RESPUESTA_CERRADA);
            preguntaEx.setPregunta(ManejoString.transformaSimbolosAHTML(pregunta));
            preguntaEx.setRespuesta(resp);
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setPersona(persona);
            persistencia.hacerPersistente(preguntaEx);
            // importo los archivos que se adjuntaron.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            return preguntaEx.getId();
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaRC");
            return null;
        }
    }

    /**
     * Builds a true/false question. The boolean answer is exported later as "verdadero" or
     * "falso".
     */
    public Long importarPreguntaVF(String pregunta, boolean resp, Long idPersona, boolean deCuest,
                               String nombreCarpeta, String pathGuardaArch, Vector archivos)
            throws Exception {
        try {
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            PVerdaderoFalso preguntaEx = new PVerdaderoFalso();
            preguntaEx.setDeCuestionario(deCuest);
            preguntaEx.setTipoPreg(TIPO_PREGUNTA.VERDADERO_FALSO);
            preguntaEx.setPregunta(ManejoString.transformaSimbolosAHTML(pregunta));
            preguntaEx.setRespuesta(resp);
            preguntaEx.setPuntuacion(new HashSet());
            preguntaEx.setPersona(persona);
            persistencia.hacerPersistente(preguntaEx);
            // importo los archivos que se adjuntaron.
            preguntaEx.setAdjuntos(importarMultiplesArchivosAdjuntos(archivos, persona, pathGuardaArch, nombreCarpeta));
            return preguntaEx.getId();
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "importarPreguntaVF");
            return null;
        }
    }

    /**
     * Writes the selected questions into one HTML file, zips its folder and returns a link to the
     * zip. Element k of idsPregImportar and element k of tipoPregImportar must describe the same
     * question. Both vectors are read through toString, so they may hold numbers or strings. The
     * result is an empty string when anything fails before the link is appended.
     */
    public String exportarPreguntas (Vector idsPregImportar, Vector tipoPregImportar, Long idPers)
            throws Exception{
        String html="";
        try{
            // Taken once, because the same timestamp is passed to comprimir and is also used to
            // build the temporary zip name moved below. Two separate readings could differ.
            String fechaComprimir = Utils.hoyFechaHoraStringSoloGuiones();
            // Folder, HTML and zip names depend only on the person id. A later export by the same
            // person therefore writes into the same folder and targets the same final zip path.
            String nombreArchivo = "Preguntas_" + idPers + ".html";
            String nombreCarpeta = "Preguntas_" + idPers;
            // 1ro. Poner en el HTML las preguntas a exportar. cada una en una tabla que iniciar y finalizar.
            // 2do. recuperar los path de lo adjuntos. (si es que hay) y copiarlos a la carpeta.
            // 3ro. Comprimir la carpeta (directorio)
            // 4to. Borrar la carpeta y dejar el zip en la carpeta de evaluaciones
            File fc =new File(Singleton.PATH_ARCHIVOS+"/evaluaciones/"+nombreCarpeta);
            if(!fc.exists()){
                if(!fc.mkdirs())
                    throw new Exception("No se pudo crear la carpeta para las Evaluaciones");
            }
            String rutaCarp = Singleton.PATH_ARCHIVOS+"/evaluaciones/"+nombreCarpeta;
            // FileWriter without the append flag truncates any earlier Preguntas_<id>.html left
            // from a previous export.
            FileWriter f = new FileWriter(rutaCarp+ "/" + nombreArchivo);
            BufferedWriter bw = new BufferedWriter(f);
            PrintWriter arch = new PrintWriter(bw);
            arch.println("<html xmlns=\"http://www.w3.org/1999/xhtml\">");
            arch.println("<head>");
            arch.println("<title>"+DATOS_GENERALES.SIGLA_SISTEMA+" - Preguntas</title>");
            arch.println("</head>");
            arch.println("<body>");
            // Tables are written in the order of the input vectors, one table per question, with
            // attachments copied into rutaCarp as each table is generated.
            for(int k= 0;k<idsPregImportar.size();k++){
                String tipoPreg = tipoPregImportar.elementAt(k).toString();
                // A non-numeric id throws NumberFormatException here, which skips the rest of the
                // export and returns an empty string.
                Long idPreg = new Long(idsPregImportar.elementAt(k).toString());
                String texto="";
                texto = generarTextoPreguntaExportar(idPreg,tipoPreg,rutaCarp);
                arch.println(texto);
            }
            arch.println("</body>");
            arch.println("</html>");
            // Closing flushes the buffered writer, so the HTML is complete on disk before
            // comprimir reads the folder. Compressing before this point could pack a truncated
            // file.
            arch.close();
            // The zip destination and the cleanup commands use HOME_DIR_ARCHIVOS, while the HTML
            // was written under PATH_ARCHIVOS and the link is built from PATH_ARCHIVOS_RELATIVO.
            String pathGuardaArch = Singleton.HOME_DIR_ARCHIVOS+"evaluaciones/";
            String nombreArchivoZip = "Preguntas_" + idPers;
            ProcesosEnLinux.comprimir(nombreArchivoZip,nombreCarpeta,pathGuardaArch,fechaComprimir);
            // The temporary archive is expected at HOME_DIR_TEMPORAL as name, a dash, the
            // timestamp and .zip. It is renamed to Preguntas_<id>.zip in the evaluation folder,
            // the same name the link points to.
            ProcesosEnLinux.moverORenombrarMV(Singleton.HOME_DIR_TEMPORAL+nombreArchivoZip+"-"+fechaComprimir+".zip", pathGuardaArch+"/"+nombreArchivoZip+".zip");
            // The link is appended only after compression and the move have been issued, so a
            // failure in either leaves html empty. The anchor carries the id enlacePregs.
            html+="  <br/> <a href=\""+Singleton.PATH_ARCHIVOS_RELATIVO + "evaluaciones/"+nombreArchivoZip+".zip\" id=\"enlacePregs\"> Guardar Archivo de Preguntas</a><br/>\n";
//            borrar los archivos agregados
            String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+pathGuardaArch+nombreCarpeta+" *.*";
            ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
//            ejecutar comando para borrar el directorio
            String elimCarpeta = SCRIPT_BASH.ELIMINAR_RMDIR+" "+pathGuardaArch+" "+nombreCarpeta;
            ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);
            return html;
        }catch(Exception ex){
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "exportarPreguntas");
        }
        return html;
    }

    /**
     * Builds the HTML table for one question. It loads the question with levantarPreguntaEval and
     * derives tipoPregEsp. It then writes the common rows for kind, attachment count and
     * attachment links. Finally, only the type block whose key equals tipoPregEsp runs.
     * Attachments are copied into rutaCarp as their links are written. On an exception, the text
     * built so far is returned, possibly without its closing table tag.
     */
    public String generarTextoPreguntaExportar (Long idPreg, String tipoPreg,String rutaCarp)
                   throws Exception{
        String texto="";
        try {
          texto = "<table border=\"1\" cellpadding=\"5\" cellspacing=\"0\">\n";
          PreguntaEx pregA = levantarPreguntaEval(idPreg, tipoPreg);
          // Questionnaire variants get their own key. A multiple-choice or table question with
          // isDeCuestionario true becomes its kind plus "Cuestionario", and a closed-answer
          // questionnaire question becomes "campoTextoCuestionario". For example, a questionnaire
          // multiple-choice question skips the plain multiple-choice block and runs the later
          // block that lists every option without a correct answer.
          String tipoPregEsp = tipoPreg;
          if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
            if (pregA.isDeCuestionario())
              tipoPregEsp = tipoPreg + "Cuestionario";
          }
          if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
            if (pregA.isDeCuestionario())
              tipoPregEsp = tipoPreg + "Cuestionario";
          }
          if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
            if (pregA.isDeCuestionario())
              tipoPregEsp = "campoTextoCuestionario";
          }

          // The first row holds the derived key, not the stored kind, so an exported questionnaire
          // question can be told apart from an exam question of the same kind.
          texto+="<tr><td>Tipo de Pregunta</td><td> "+tipoPregEsp+" </td></tr>\n";
          texto+="<tr><td>Cantidad de Adjuntos</td><td>"+pregA.getAdjuntos().size()+"</td></tr>\n";
          // Question-level attachments are numbered from 1 in the iteration order of the
          // attachment set. Each link is only the file name, and the file is copied into rutaCarp,
          // so the link resolves inside the exported folder.
          if (pregA.getAdjuntos().size() > 0) {
            int nroArch = 1;
            Iterator it = pregA.getAdjuntos().iterator();
            while (it.hasNext()) {
              Archivo arch = (Archivo) it.next();
              // En este caso debo agregar un link del adjunto al html
              texto+="<tr><td>Adjunto "+nroArch+"</td><td><a href=\""+arch.getNombre()+"\">Archivo</a></td></tr>\n";
              // Además acá debo copiar el archivo a la carpeta
              ProcesosEnLinux.copiarCP(arch.getPath() + arch.getNombre(),rutaCarp);
              nroArch++;
            }
          }

          // For each pair i from 1 to cantOpc, both lists are scanned for the phrase with orden i.
          // If several share an orden, the last one seen wins. If none matches, the dereference
          // below throws and the catch returns the partial table.
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
            PAsociacion preg = (PAsociacion) pregA;
            String pregunta = preg.getDescripcion();
            texto+="<tr><td>Consigna</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            int cantopc = preg.getCantOpciones();
            texto+="<tr><td>Cantidad de Parejas</td><td> "+cantopc +" </td></tr>\n";
            for (int i = 1; i <= cantopc; i++) {
              Frase fraseordenA = null;
              Frase fraseordenB = null;
              Iterator it = preg.getParejaA().iterator();
              while (it.hasNext()) {
                Frase fr = (Frase) it.next();
                if (fr.getOrden() == i)
                  fraseordenA = fr;
              }
              Iterator it1 = preg.getParejaB().iterator();
              while (it1.hasNext()) {
                Frase fr = (Frase) it1.next();
                if (fr.getOrden() == i)
                  fraseordenB = fr;
              }
              // Each pair writes three rows: the list-A text, its attachment or an empty anchor,
              // and the list-B text after "Con:". This keeps the same row layout for every pair.
              texto+="<tr><td>Pareja "+i+"</td><td> "+acentosHtml(fraseordenA.getTexto())+" </td></tr>\n";
              // Only list-A phrases can carry per-pair files, matching what importarPreguntaAT
              // links. The file is copied into the export folder next to the HTML.
              if (fraseordenA.getAdjunto() != null) {
                texto+="<tr><td>Adjunto</td><td><a href=\""+fraseordenA.getAdjunto().getNombre()+"\">Archivo</a></td></tr>\n";
                ProcesosEnLinux.copiarCP(fraseordenA.getAdjunto().getPath() + fraseordenA.getAdjunto().getNombre(),rutaCarp);
              }else
                    texto+="<tr><td>Adjunto</td><td><a href=\"\"></a></td></tr>\n";
                texto+="<tr><td>Con:</td><td> "+acentosHtml(fraseordenB.getTexto())+" </td></tr>\n";
            }
          }

          // Writes the instructions, the raw text with blanks, and whether students see the
          // options, using the keys "conOpciones" or "sinOpciones".
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
            PCompletarFrase preg = (PCompletarFrase) pregA;
            String pregunta = preg.getDescripcion();
            String textocf = preg.getTexto();
            boolean opc = preg.getMostrarOpciones();
            String mostrarOpc = "sinOpciones";
            if (opc)
              mostrarOpc = "conOpciones";
            texto+="<tr><td>Consigna</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            texto+="<tr><td>Texto</td><td> "+acentosHtml(textocf)+" </td></tr>\n";
            texto+="<tr><td>Visualizaci&oacute;n del Alumno</td><td> "+mostrarOpc+" </td></tr>\n";
          }

          // Writes the expected value through string concatenation of a double. For example, a
          // stored 3 appears as "3.0" and 2.5 as "2.5".
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
            PNumericaCalculada preg = (PNumericaCalculada) pregA;
            String pregunta = preg.getPregunta();
            double respuesta = preg.getRespuesta();
            texto+="<tr><td>Pregunta</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            texto+="<tr><td>Respuesta</td><td> "+respuesta+" </td></tr>\n";
          }

          // Non-questionnaire multiple choice relies on the import's rule that orden 1 is the
          // correct answer. The first scan therefore picks that option, and the remaining orden
          // values are written as wrong answers.
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
            POpcionMultiple preg = (POpcionMultiple) pregA;
            String pregunta = preg.getPregunta();
            int cantopc = preg.getCantOpciones();
            texto+="<tr><td>Pregunta</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            Frase fraseCorr = null;
            Iterator it = preg.getOpciones().iterator();
            while (it.hasNext()) {
              Frase fr = (Frase) it.next();
              if (fr.getOrden() == 1) {
                fraseCorr = fr;
              }
            }
            // The display mode row is "alfabético" when isOrdenAlfabetico is true and "aleatorio"
            // otherwise.
            if (preg.isOrdenAlfabetico())
                texto+="<tr><td>Visualizaci&oacute;n del Alumno</td><td> alfab&eacute;tico </td></tr>\n";
            else
                texto+="<tr><td>Visualizaci&oacute;n del Alumno</td><td> aleatorio </td></tr>\n";
            texto+="<tr><td>Respuesta Correcta</td><td> "+acentosHtml(fraseCorr.getTexto())+" </td></tr>\n";
            // The correct answer's file, if any, is linked by name and copied into the export
            // folder. Otherwise an empty anchor keeps the row present.
            if (fraseCorr.getAdjunto() != null) {
                texto+="<tr><td>Adjunto Respuesta Correcta</td><td><a href=\""+fraseCorr.getAdjunto().getNombre()+"\">Archivo</a></td></tr>\n";
                ProcesosEnLinux.copiarCP(fraseCorr.getAdjunto().getPath() + fraseCorr.getAdjunto().getNombre(),rutaCarp);
            }else
                texto+="<tr><td>Adjunto Respuesta Correcta</td><td><a href=\"\"></a></td></tr>\n";

            // With cantopc = 4, this writes 3 wrong answers. The loop then visits orden 2, 3 and 4
            // and labels them Opción 1, 2 and 3, because of the i-1 offset.
            texto+="<tr><td>Cantidad de Opciones Incorrectas</td><td> "+(cantopc - 1)+" </td></tr>\n";
            for (int i = 2; i <= cantopc; i++) {
              Frase fraseorden = null;
              Iterator it1 = preg.getOpciones().iterator();
              while (it1.hasNext()) {
                Frase fr = (Frase) it1.next();
                if (fr.getOrden() == i) {
                  fraseorden = fr;
                }
              }
              texto+="<tr><td>Opci&oacute;n "+(i-1)+"</td><td> "+acentosHtml(fraseorden.getTexto())+" </td></tr>\n";

              if (fraseorden.getAdjunto() != null) {
                texto+="<tr><td>Adjunto Opci&oacute;n 1</td><td><a href=\""+fraseorden.getAdjunto().getNombre()+"\">Archivo</a></td></tr>\n";
                ProcesosEnLinux.copiarCP(fraseorden.getAdjunto().getPath() + fraseorden.getAdjunto().getNombre(),rutaCarp);
              }else
                    texto+="<tr><td>Adjunto Opci&oacute;n 1</td><td><a href=\"\"></a></td></tr>\n";
            }
          }

          // Open-answer questions export only their text after the common rows.
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
            PRespuestaAbierta preg = (PRespuestaAbierta) pregA;
            String pregunta = preg.getPregunta();
            texto+="<tr><td>Pregunta</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
          }

          // Exam closed-answer questions print the stored answer through acentosHtml under
          // "Respuesta".
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
            PRespuestaCerrada preg = (PRespuestaCerrada) pregA;
            String pregunta = preg.getPregunta();
            String respuesta = preg.getRespuesta();
            texto+="<tr><td>Pregunta</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            texto+="<tr><td>Respuesta</td><td> "+acentosHtml(respuesta)+" </td></tr>\n";
          }

          // The boolean answer is written as a word, "verdadero" for true and "falso" for false.
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
            PVerdaderoFalso preg = (PVerdaderoFalso) pregA;
            String pregunta = preg.getPregunta();
            boolean resp = preg.getRespuesta();
            String respuesta = "falso";
            if (resp)
              respuesta = "verdadero";
            texto+="<tr><td>Pregunta</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            texto+="<tr><td>Respuesta</td><td> "+respuesta+" </td></tr>\n";
          }

          // For each i from 1 to cantPregs, the question phrase with orden i is paired with the
          // correct-answer phrase with the same orden. Afterwards, all cantRtas offered answers
          // are listed by orden. Example: cantPregs 2 and cantRtas 3 give two question/answer
          // pairs followed by three answer rows.
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
            PFormatoTabla preg = (PFormatoTabla) pregA;
            String consigna = preg.getDescripcion();
            int cantPregs = preg.getCantPreguntas();
            int cantRtas = preg.getCantRespuestas();
            texto+="<tr><td>Consigna</td><td> "+organizarPreguntaExportar(consigna)+" </td></tr>\n";
            if (preg.isOrdenAlfabetico())
                texto+="<tr><td>Visualizaci&oacute;n del Alumno</td><td> alfab&eacute;tico </td></tr>\n";
            else
                texto+="<tr><td>Visualizaci&oacute;n del Alumno</td><td> aleatorio </td></tr>\n";
            texto+="<tr><td>Cantidad de Preguntas</td><td> "+cantPregs+" </td></tr>\n";
            texto+="<tr><td>Cantidad de Respuestas</td><td> "+cantRtas+" </td></tr>\n";
            for (int i = 1; i <= cantPregs; i++) {
              Frase fraseorden = null;
              Frase frasecorr = null;
              Iterator it = preg.getPreguntas().iterator();
              while (it.hasNext()) {
                Frase fr = (Frase) it.next();
                if (fr.getOrden() == i) {
                  fraseorden = fr;
                }
              }
              Iterator it2 = preg.getRespCorrectas().iterator();
              while (it2.hasNext()) {
                Frase fr = (Frase) it2.next();
                if (fr.getOrden() == i) {
                  frasecorr = fr;
                }
              }
              texto+="<tr><td>Pregunta "+i+"</td><td> "+acentosHtml(fraseorden.getTexto())+" </td></tr>\n";
              texto+="<tr><td>Respuesta Correcta</td><td> "+frasecorr.getTexto()+" </td></tr>\n";
            }
            for (int i = 1; i <= cantRtas; i++) {
              Frase fraseorden = null;
              Iterator it = preg.getRespuestas().iterator();
              while (it.hasNext()) {
                Frase fr = (Frase) it.next();
                if (fr.getOrden() == i) {
                  fraseorden = fr;
                }
              }
              texto+="<tr><td>Respuesta "+i+"</td><td> "+acentosHtml(fraseorden.getTexto())+" </td></tr>\n";
            }
          }

          // Questionnaire multiple choice has no correct answer. All options from orden 1 to
          // cantopc are listed, and the answer mode is written as "unaSola" or "multiples" from
          // isUnaRespuesta.
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE +
                                    "Cuestionario") == 0) {
            POpcionMultiple preg = (POpcionMultiple) pregA;
            String pregunta = preg.getPregunta();
            int cantopc = preg.getCantOpciones();
            boolean unaresp = preg.isUnaRespuesta();
            String unarespuesta = "multiples";
            if (unaresp)
              unarespuesta = "unaSola";
            texto+="<tr><td>Pregunta</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            texto+="<tr><td>Tipo de Respuesta</td><td> "+unarespuesta+" </td></tr>\n";
            texto+="<tr><td>Cantidad de Opciones</td><td> "+cantopc+" </td></tr>\n";
            for (int i = 1; i <= cantopc; i++) {
              Frase fraseorden = null;
              Iterator it = preg.getOpciones().iterator();
              while (it.hasNext()) {
                Frase fr = (Frase) it.next();
                if (fr.getOrden() == i) {
                  fraseorden = fr;
                }
              }
              texto+="<tr><td>Opci&oacute;n "+i+"</td><td> "+acentosHtml(fraseorden.getTexto())+" </td></tr>\n";
            }
          }

          // For questionnaire closed-answer questions, the stored respuesta field is exported
          // under "Tipo de Respuesta" and written without acentosHtml.
          if (tipoPregEsp.compareTo("campoTextoCuestionario") == 0) {
            PRespuestaCerrada preg = (PRespuestaCerrada) pregA;
            String pregunta = preg.getPregunta();
            String respuesta = preg.getRespuesta();
            texto+="<tr><td>Pregunta</td><td> "+organizarPreguntaExportar(pregunta)+" </td></tr>\n";
            texto+="<tr><td>Tipo de Respuesta</td><td> "+ respuesta+" </td></tr>\n";
          }

          // The questionnaire table variant writes neither correct answers nor a display-mode row,
          // only the question phrases and the answer phrases by orden.
          if (tipoPregEsp.compareTo(TIPO_PREGUNTA.FORMATO_TABLA +
                                    "Cuestionario") == 0) {
            PFormatoTabla preg = (PFormatoTabla) pregA;
            String consigna = preg.getDescripcion();
            int cantPregs = preg.getCantPreguntas();
            int cantRtas = preg.getCantRespuestas();
            texto+="<tr><td>Consigna</td><td> "+organizarPreguntaExportar(consigna)+" </td></tr>\n";
            texto+="<tr><td>Cantidad de Preguntas</td><td> "+cantPregs+" </td></tr>\n";
            texto+="<tr><td>Cantidad de Respuestas</td><td> "+cantRtas+" </td></tr>\n";
            for (int i = 1; i <= cantPregs; i++) {
              Frase fraseorden = null;
              Iterator it = preg.getPreguntas().iterator();
              while (it.hasNext()) {
                Frase fr = (Frase) it.next();
                if (fr.getOrden() == i) {
                  fraseorden = fr;
                }
              }
              texto+="<tr><td>Pregunta "+i+"</td><td> "+acentosHtml(fraseorden.getTexto())+" </td></tr>\n";
            }
            for (int i = 1; i <= cantRtas; i++) {
              Frase fraseorden = null;
              Iterator it = preg.getRespuestas().iterator();
              while (it.hasNext()) {
                Frase fr = (Frase) it.next();
                if (fr.getOrden() == i) {
                  fraseorden = fr;
                }
              }
              texto+="<tr><td>Respuesta "+i+"</td><td> "+acentosHtml(fraseorden.getTexto())+" </td></tr>\n";
            }

          }
          // The table is closed only when every earlier step succeeded. A break tag separates this
          // table from the next one in the exported page.
          texto+="</table><br/>\n";
        }catch(Exception ex){
          Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarTextoPreguntaExportar");
        }

        return texto;
    }

   /**
    * Removes a paragraph wrapper only at the edges. The opening tag is removed only when it starts
    * the text, and the closing tag only when its first occurrence is the last four characters. For
    * example, "<p>Hola</p>" becomes "Hola". For "<p>a</p><p>b</p>", only the leading tag is
    * removed, because the first "</p>" is not at the end.
    */
   protected String organizarTexto(String texto) {
    int pos = texto.indexOf("<p>");
    if (pos != -1 && pos == 0) {
      texto = texto.substring(3, texto.length());
    }
    int pos2 = texto.indexOf("</p>");
    if (pos2 != -1 && pos2 == texto.length() - 4) {
      texto = texto.substring(0, texto.length() - 4);
    }
    return texto;
  }

  /**
   * Builds the path of an uploaded file inside the import folder and throws when the folder or the
   * name resolves anywhere else. Both importers call it before creating records, so a rejected
   * name aborts that import.
   */
  private String rutaArchivoImportado(String nombreCarpeta, String nombre) throws Exception {
    // Canonical forms resolve "." and ".." segments and symbolic links, so the checks below
    // compare the locations the names actually point to.
    File base = new File(Singleton.PATH_ARCHIVOS + "evaluaciones/").getCanonicalFile();
    File carpeta = new File(base, nombreCarpeta).getCanonicalFile();
    File archivo = new File(carpeta, nombre).getCanonicalFile();
    // The folder may be the base itself, for example nombreCarpeta ".". Otherwise it must lie
    // below the base. Appending the separator stops a sibling such as "evaluaciones2" from passing
    // as a prefix of "evaluaciones".
    boolean carpetaValida = carpeta.equals(base) || carpeta.getPath().startsWith(base.getPath() + File.separator);
    // The file must lie strictly inside the folder. For example, "sub/x.png" passes, while
    // "../x.png" resolves to the folder's parent and throws. A name that resolves to the folder
    // itself also throws.
    if (!carpetaValida || !archivo.getPath().startsWith(carpeta.getPath() + File.separator)) {
      throw new Exception("Nombre de archivo no valido: " + nombre);
    }
    // After the checks pass, the path returned is rebuilt from the raw arguments rather than taken
    // from the canonical file.
    return Singleton.PATH_ARCHIVOS + "evaluaciones/" + nombreCarpeta + "/" + nombre;
  }

     /**
      * Returns the questions of one evaluation grouped by kind. With bd "BDA", open-answer
      * questions are left out. When verificarAula is true, the list is returned only if the
      * evaluation belongs to classroom idAula; otherwise the result is an empty vector.
      */
     public Vector getPreguntasPorEvaluacion(Long idEval, String bd, boolean verificarAula, Long idAula)throws Exception{
        Vector pregsRetornar= new Vector();
        try{
            String tipoEval="";
            // The kind is detected by three existence checks run in order, and a later match
            // overrides an earlier one. If none matches, tipoEval stays empty before
            // levantarEvaluacion is called.
            if(persistencia.existeObjetoPorId("persistencia.dominio.Examen", idEval))
                tipoEval="Examen";
            if(persistencia.existeObjetoPorId("persistencia.dominio.Autoexamen", idEval))
                tipoEval="Autoexamen";
            if(persistencia.existeObjetoPorId("persistencia.dominio.Cuestionario", idEval))
                tipoEval="Cuestionario";

            Evaluacion ev = levantarEvaluacion(idEval,tipoEval);
            Vector preguntas = new Vector();
            Iterator it = ev.getPreguntas().iterator();
            while(it.hasNext()){
                PreguntaEx pr = (PreguntaEx)it.next();
                // Only the literal "BDA" filters out open-answer questions. Any other bd value
                // keeps every question.
                if (bd.compareTo("BDA") == 0) {
                  if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)!=0)
                   preguntas.add(pr);
                }else
                  preguntas.add(pr);
            }
            Vector at=new Vector(); Vector cf=new Vector(); Vector ft=new Vector();
            Vector nc=new Vector(); Vector om=new Vector(); Vector ra=new Vector();
            Vector rc=new Vector(); Vector vf=new Vector(); Vector ct=new Vector();
            Vector ftc=new Vector();Vector om1=new Vector();

            Vector omm=new Vector();

            // Each question lands in at most one bucket. Table, multiple-choice and closed-answer
            // questions are split by isDeCuestionario, and questionnaire multiple choice is split
            // again by isUnaRespuesta. A kind matching none of the constants is dropped.
            for(int j=0;j<preguntas.size();j++){
                PreguntaEx pp=(PreguntaEx)preguntas.elementAt(j);
                if(pp.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0)
                    at.add(pp);
                if(pp.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0)
                    cf.add(pp);
              if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                if (pp.isDeCuestionario())
                  ftc.add(pp);
                else
                  ft.add(pp);
              }
                if(pp.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0)
                    nc.add(pp);
                if(pp.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
                    if (pp.isDeCuestionario()) {
                      POpcionMultiple po = (POpcionMultiple) pp;
                      if (po.isUnaRespuesta())
                        om1.add(po);
                      else
                        omm.add(po);
                    }else
                        om.add(pp);
                }
                if(pp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0)
                    ra.add(pp);
                if(pp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0)
                  if (pp.isDeCuestionario())
                    ct.add(pp);
                  else
                    rc.add(pp);
                if(pp.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0)
                    vf.add(pp);
            }
            // The fixed output order is: association, questionnaire text, fill-in, table,
            // questionnaire table, numeric, multiple choice, single-answer, multi-answer, open,
            // closed, true/false. Within a bucket, the order is the iteration order of the
            // evaluation's question set.
            Vector pregsOrd=new Vector();
            pregsOrd.addAll(at);
            pregsOrd.addAll(ct);
            pregsOrd.addAll(cf);
            pregsOrd.addAll(ft);
            pregsOrd.addAll(ftc);
            pregsOrd.addAll(nc);
            pregsOrd.addAll(om);
            pregsOrd.addAll(om1);
            pregsOrd.addAll(omm);
            pregsOrd.addAll(ra);
            pregsOrd.addAll(rc);
            pregsOrd.addAll(vf);
            // EN este caso me fijo si el aula es la misma y retorno, sinó no hago la consulta.
            if (verificarAula==true) {
              if (ev.getAula().getId().equals(idAula))
                pregsRetornar = pregsOrd;
            }else
              pregsRetornar = pregsOrd;
        }catch(Exception ex){
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getPreguntasPorEvaluacion");
        }
      return pregsRetornar;
    }

    /**
     * Gathers the distinct questions written by idPersona across that person's non-deleted
     * evaluations in classroom idAula. It then groups them in the same fixed order by kind as
     * getPreguntasPorEvaluacion. With accesoDesde "BDA", open-answer questions are skipped.
     */
    public Vector getPreguntasPorAula(String tipoEval, Long idPersona, Long idAula,
                                      String accesoDesde) throws Exception {
        Vector pregsOrd = new Vector();
        try {
            Vector preguntas = new Vector();
            String filtro = "eliminado==false && persona.id==" + idPersona +
                            " && aula.id ==" + idAula;
            Vector eval = new Vector();
            // All three queries run whatever tipoEval is, with results ordered by nombre, and the
            // branches below only choose which results are used.
            Vector examenes = persistencia.getObjectosPorClaseYFiltro(
                    "persistencia.dominio.Examen", "nombre", filtro);
            Vector autoexamenes = persistencia.getObjectosPorClaseYFiltro(
                    "persistencia.dominio.Autoexamen", "nombre", filtro);
            Vector cuestionarios = persistencia.getObjectosPorClaseYFiltro(
                  "persistencia.dominio.Cuestionario", "nombre", filtro);

            // "Examenes", "Autoexamenes" and "Cuestionarios" each select one result. "TodasBDE"
            // and "TodasBDA" both merge exams and self-exams. "TodasBDG" merges all three. Any
            // other value leaves eval empty, so the result is empty.
            if (tipoEval.compareTo("Examenes") == 0) {
                eval = examenes;
            }
            if (tipoEval.compareTo("Autoexamenes") == 0) {
                eval = autoexamenes;
            }
            if (tipoEval.compareTo("Cuestionarios") == 0) {
              eval = cuestionarios;
            }
            if ((tipoEval.compareTo("TodasBDE") == 0) ||
                (tipoEval.compareTo("TodasBDA") == 0)) {
                eval.addAll(examenes);
                eval.addAll(autoexamenes);
            }
            if (tipoEval.compareTo("TodasBDG") == 0) {
                eval.addAll(examenes);
                eval.addAll(autoexamenes);
                eval.addAll(cuestionarios);
            }
            for (int i = 0; i < eval.size(); i++) {
                Evaluacion ev = (Evaluacion) eval.elementAt(i);
                Iterator it = ev.getPreguntas().iterator();
                while (it.hasNext()) {
                  PreguntaEx pr = (PreguntaEx) it.next();
                  if (accesoDesde.compareTo("BDA") == 0) {
                    if (pr.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)
                      != 0) {
                      // Ownership is checked per question, so a question by another author inside
                      // this person's evaluation is left out. Duplicates are removed by id with a
                      // linear scan. For example, a question used in two exams is added once, at
                      // the position of its first appearance.
                      if (pr.getPersona().getId().equals(idPersona)) {
                      boolean noexiste=true;
                      for(int k=0;k<preguntas.size()&&noexiste;k++){
                        PreguntaEx pr1 = (PreguntaEx)preguntas.elementAt(k);
                        noexiste =  !(pr.getId().equals(pr1.getId()));
                      }
                      if(noexiste)
                         preguntas.add(pr);
                      }
                    }
                  }else{
                    // Any accesoDesde other than "BDA" keeps open-answer questions but applies the
                    // same author check and the same duplicate removal.
                    if(pr.getPersona().getId().equals(idPersona)){
                      boolean noexiste=true;
                      for(int k=0;k<preguntas.size()&&noexiste;k++){
                        PreguntaEx pr1 = (PreguntaEx)preguntas.elementAt(k);
                        noexiste = !(pr.getId().equals(pr1.getId()));
                      }
                      if(noexiste)
                         preguntas.add(pr);
                    }
                  }
                }
            }

//            Ordenar el vector segun tipo de pregunta y cuando este ordenado retornarlo
            Vector at = new Vector();
            Vector cf = new Vector();
            Vector ft = new Vector();
            Vector nc = new Vector();
            Vector om = new Vector();
            Vector ra = new Vector();
            Vector rc = new Vector();
            Vector vf = new Vector();
            Vector ct = new Vector();
            Vector ftc = new Vector();
            Vector om1 = new Vector();
            Vector omm = new Vector();

            // Same bucket rules as getPreguntasPorEvaluacion. This keeps lists from both methods
            // grouped identically for the caller.
            for (int j = 0; j < preguntas.size(); j++) {
                PreguntaEx pp = (PreguntaEx) preguntas.elementAt(j);
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)
                    ==
                    0)
                    at.add(pp);
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) ==
                    0)
                    cf.add(pp);
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) ==
                    0) {
                    if (pp.isDeCuestionario())
                      ftc.add(pp);
                    else
                      ft.add(pp);
                }
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) ==
                    0)
                    nc.add(pp);
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) ==
                    0){
                  if (pp.isDeCuestionario()) {
                    POpcionMultiple po = (POpcionMultiple) pp;
                    if (po.isUnaRespuesta())
                      om1.add(po);
                    else
                      omm.add(po);
                  } else
                    om.add(pp);

                }
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) ==
                    0)
                    ra.add(pp);
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) ==
                    0){
                  if (pp.isDeCuestionario())
                    ct.add(pp);
                  else
                    rc.add(pp);
                }
                if (pp.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) ==
                    0)
                    vf.add(pp);
            }
            pregsOrd.addAll(at);
            pregsOrd.addAll(ct);
            pregsOrd.addAll(cf);
            pregsOrd.addAll(ft);
            pregsOrd.addAll(ftc);
            pregsOrd.addAll(nc);
            pregsOrd.addAll(om);
            pregsOrd.addAll(om1);
            pregsOrd.addAll(omm);
            pregsOrd.addAll(ra);
            pregsOrd.addAll(rc);
            pregsOrd.addAll(vf);
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java",
                                               "getPreguntasPorAula");
        }
        return pregsOrd;
    }

    /**
     * Queries the person's questions directly by class instead of through evaluations, so
     * questions not used in any evaluation are included. The pool is built from tipoEvaluacion.
     * filtroTP then picks either everything, the unscored ones, or one kind's bucket. A null
     * filtroTP, or a filter that matches no branch, returns an empty vector.
     */
    public Vector getPreguntasBDTipoPreg(Long idPersona, String tipoEvaluacion,
                                         String filtroTP)
            throws Exception {
        try{
            Vector at=new Vector(); Vector cf=new Vector(); Vector ft=new Vector();
            Vector nc=new Vector(); Vector om=new Vector(); Vector ra=new Vector();
            Vector rc=new Vector(); Vector vf=new Vector(); Vector ct=new Vector();
            Vector ftc=new Vector(); Vector om1=new Vector(); Vector omm=new Vector();
            Vector ph=new Vector(); Vector pregs=new Vector();
            // Two filters split the questions by the deCuestionario flag. The eight exam-style
            // buckets use the first, and the four questionnaire buckets use the second.
            // Questionnaire questions of kinds outside those four are never queried, so they
            // appear in no result.
            String filtroExAuto="persona.id=="+idPersona+" && deCuestionario=="+false;
            String filtroCuest="persona.id=="+idPersona+" && deCuestionario=="+true;
            at = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PAsociacion",filtroExAuto);
            cf = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PCompletarFrase",filtroExAuto);
            ft = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla",filtroExAuto);
            nc = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PNumericaCalculada",filtroExAuto);
            om = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple",filtroExAuto);
            ra = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaAbierta",filtroExAuto);
            rc = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada",filtroExAuto);
            vf = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PVerdaderoFalso",filtroExAuto);
            ct = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada",filtroCuest);
            ftc = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla",filtroCuest);
            // Questionnaire multiple choice is queried twice, once for each value of unaRespuesta,
            // so om1 and omm never overlap.
            om1 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple",filtroCuest+" && unaRespuesta=="+true);
            omm = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple",filtroCuest+" && unaRespuesta=="+false);

            // "TodasBDE" and "Examenes" take all eight exam-style buckets. The self-exam branch
            // below is the same except that open-answer questions are omitted.
            if(tipoEvaluacion.compareTo("TodasBDE")==0 || tipoEvaluacion.compareTo("Examenes")==0){
                pregs.addAll(at);
                pregs.addAll(cf);
                pregs.addAll(ft);
                pregs.addAll(nc);
                pregs.addAll(om);
                pregs.addAll(ra);
                pregs.addAll(rc);
                pregs.addAll(vf);
            }
            if(tipoEvaluacion.compareTo("TodasBDA")==0 || tipoEvaluacion.compareTo("Autoexamenes")==0){
                pregs.addAll(at);
                pregs.addAll(cf);
                pregs.addAll(ft);
                pregs.addAll(nc);
                pregs.addAll(om);
                pregs.addAll(rc);
                pregs.addAll(vf);
            }
            // Questionnaires only draw from the four questionnaire buckets. "TodasBDG" takes every
            // bucket in the same fixed order the classroom listings use.
            if(tipoEvaluacion.compareTo("Cuestionarios")==0){
              pregs.addAll(ct);
              pregs.addAll(ftc);
              pregs.addAll(om1);
              pregs.addAll(omm);
            }

            if(tipoEvaluacion.compareTo("TodasBDG")==0){
                pregs.addAll(at);
                pregs.addAll(ct);
                pregs.addAll(cf);
                pregs.addAll(ft);
                pregs.addAll(ftc);
                pregs.addAll(nc);
                pregs.addAll(om);
                pregs.addAll(om1);
                pregs.addAll(omm);
                pregs.addAll(ra);
                pregs.addAll(rc);
                pregs.addAll(vf);
            }
            // Preguntas sin puntuacion asignada
            for(int k=0;k<pregs.size();k++){
                PreguntaEx pr=(PreguntaEx)pregs.elementAt(k);
                Set punt=pr.getPuntuacion();
                if(punt.isEmpty())
                    ph.add(pr);
            }
            // "todas" returns the whole pool and "rtasHuerfanas" returns its unscored subset. Any
            // other filter returns a single bucket straight from the queries and not from the
            // pool. For example, "Autoexamenes" with the open-answer filter still returns the
            // open-answer bucket even though the pool left it out.
            if(filtroTP!=null){
                if(filtroTP.compareTo("todas")==0)
                    return pregs;
                else{ if(filtroTP.compareTo("rtasHuerfanas")==0)
                        return ph;
                    else{
                        if(tipoEvaluacion.compareTo("TodasBDE")==0 || tipoEvaluacion.compareTo("TodasBDA")==0
                           ||tipoEvaluacion.compareTo("Examenes")==0 || tipoEvaluacion.compareTo("Autoexamenes")==0){
                            if(filtroTP.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0)
                                return at;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0)
                                return cf;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0)
                                return ft;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0)
                                return nc;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0)
                                return om;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0)
                                return ra;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0)
                                return rc;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0)
                                return vf;
                        }
                            if(tipoEvaluacion.compareTo("Cuestionarios")==0){
                                if(filtroTP.compareTo("campoTexto")==0)
                                    return ct;
                                // Questionnaire buckets use their own keys: "campoTexto", the
                                // multiple-choice kind plus "UnaResp" or "MultipResp", and the
                                // table kind for the questionnaire table bucket.
                                if(filtroTP.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"UnaResp")==0)
                                    return om1;
                                if(filtroTP.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"MultipResp")==0)
                                    return omm;
                                if(filtroTP.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0)
                                    return ftc;
                            }
                        if(tipoEvaluacion.compareTo("TodasBDG")==0){
                            if(filtroTP.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0)
                                return at;
                            if(filtroTP.compareTo("campoTexto")==0)
                                return ct;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0)
                                return cf;
                            // For "TodasBDG", the table filter appends the questionnaire tables to
                            // the exam tables, and the multiple-choice filter appends both
                            // questionnaire variants. The queried vectors are extended in place
                            // before being returned.
                            if(filtroTP.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0){
                                ft.addAll(ftc);
                                return ft;
                            }
                            if(filtroTP.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0)
                                return nc;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
                                om.addAll(om1);
                                om.addAll(omm);
                                return om;
                            }
                            if(filtroTP.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0)
                                return ra;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0)
                                return rc;
                            if(filtroTP.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0)
                                return vf;
                        }
                    }
                }
            }
     // Reached when filtroTP is null or matches no key valid for this tipoEvaluacion, for example
     // "campoTexto" with "Examenes".
     return new Vector();
        }catch(Exception ex){
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java",
                                                           "getPreguntasBDTipoPreg");
            return new Vector();
        }
    }

    /**
     * Counts the same buckets that getPreguntasBDTipoPreg returns. The meaning of each array slot
     * depends on tipoEvaluacion. Unscored and total counts always follow right after that kind's
     * bucket counts. "TodasBDE", "TodasBDA" or any other value leaves every slot at 0.
     */
    public int[] getCantPreguntasBDTipoPreg (Long idPersona, String tipoEvaluacion)throws Exception{
        // Eleven slots fit the widest layout, "TodasBDG", with nine kind counts plus unscored and
        // total. Slots a layout does not use stay 0.
        int[] ret= new int[11];
        try{
            Vector at=new Vector(); Vector cf=new Vector(); Vector ft=new Vector();
            Vector nc=new Vector(); Vector om=new Vector(); Vector ra=new Vector();
            Vector rc=new Vector(); Vector vf=new Vector(); Vector ct=new Vector();
            Vector ftc=new Vector(); Vector om1=new Vector(); Vector omm=new Vector();
            Vector ph=new Vector(); Vector pregs=new Vector();
            String filtroExAuto="persona.id=="+idPersona+" && deCuestionario=="+false;
            String filtroCuest="persona.id=="+idPersona+" && deCuestionario=="+true;
            at = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PAsociacion",filtroExAuto);
            cf = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PCompletarFrase",filtroExAuto);
            ft = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla",filtroExAuto);
            nc = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PNumericaCalculada",filtroExAuto);
            om = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple",filtroExAuto);
            ra = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaAbierta",filtroExAuto);
            rc = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada",filtroExAuto);
            vf = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PVerdaderoFalso",filtroExAuto);
            ct = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada",filtroCuest);
            ftc = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla",filtroCuest);
            om1 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple",filtroCuest+" && unaRespuesta=="+true);
            omm = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple",filtroCuest+" && unaRespuesta=="+false);
          // Exam layout: slots 0 to 7 hold association, fill-in, table, numeric, multiple choice,
          // open, closed and true/false. Slot 8 holds unscored and slot 9 holds the total.
          if(tipoEvaluacion.compareTo("Examenes")==0){
                pregs.addAll(at);
                pregs.addAll(cf);
                pregs.addAll(ft);
                pregs.addAll(nc);
                pregs.addAll(om);
                pregs.addAll(ra);
                pregs.addAll(rc);
                pregs.addAll(vf);
                ret[0]=at.size();
                ret[1]=cf.size();
                ret[2]=ft.size();
                ret[3]=nc.size();
                ret[4]=om.size();
                ret[5]=ra.size();
                ret[6]=rc.size();
                ret[7]=vf.size();
            }
            // Self-exam layout drops open answers, so everything after multiple choice shifts down
            // one slot. Example: 2 association questions and 1 closed question, one of them
            // unscored, give ret[0]=2, ret[5]=1, ret[7]=1 and ret[8]=3.
            if(tipoEvaluacion.compareTo("Autoexamenes")==0){
                pregs.addAll(at);
                pregs.addAll(cf);
                pregs.addAll(ft);
                pregs.addAll(nc);
                pregs.addAll(om);
                pregs.addAll(rc);
                pregs.addAll(vf);
                ret[0]=at.size();
                ret[1]=cf.size();
                ret[2]=ft.size();
                ret[3]=nc.size();
                ret[4]=om.size();
                ret[5]=rc.size();
                ret[6]=vf.size();
            }
            // Questionnaire layout: slot 0 holds text questions, 1 tables, 2 single-answer, 3
            // multi-answer, 4 unscored and 5 the total.
            if(tipoEvaluacion.compareTo("Cuestionarios")==0){
              pregs.addAll(ct);
              pregs.addAll(ftc);
              pregs.addAll(om1);
              pregs.addAll(omm);
              ret[0]=ct.size();
              ret[1]=ftc.size();
              ret[2]=om1.size();
              ret[3]=omm.size();
            }
            // Combined layout merges the exam and questionnaire variants of each kind. For
            // example, slot 3 is exam tables plus questionnaire tables, and slot 5 adds all three
            // multiple-choice buckets. Unscored and total go in slots 9 and 10.
            if(tipoEvaluacion.compareTo("TodasBDG")==0){
                pregs.addAll(at);
                pregs.addAll(ct);
                pregs.addAll(cf);
                pregs.addAll(ft);
                pregs.addAll(ftc);
                pregs.addAll(nc);
                pregs.addAll(om);
                pregs.addAll(om1);
                pregs.addAll(omm);
                pregs.addAll(ra);
                pregs.addAll(rc);
                pregs.addAll(vf);
                ret[0]=at.size();
                ret[1]=ct.size();
                ret[2]=cf.size();
                ret[3]=ft.size()+ftc.size();
                ret[4]=nc.size();
                ret[5]=om.size()+om1.size()+omm.size();
                ret[6]=ra.size();
                ret[7]=rc.size();
                ret[8]=vf.size();
            }
            // The unscored count is taken over the same pool as the total, so it can never exceed
            // that total.
            for(int k=0;k<pregs.size();k++){
                PreguntaEx pr=(PreguntaEx)pregs.elementAt(k);
                Set punt=pr.getPuntuacion();
                if(punt.isEmpty())
                    ph.add(pr);
            }
            if(tipoEvaluacion.compareTo("Examenes")==0){
                ret[8]=ph.size();
                ret[9]=pregs.size();
            }
            if(tipoEvaluacion.compareTo("Autoexamenes")==0){
                ret[7]=ph.size();
                ret[8]=pregs.size();
            }
            if(tipoEvaluacion.compareTo("Cuestionarios")==0){
                ret[4]=ph.size();
                ret[5]=pregs.size();
            }
            if(tipoEvaluacion.compareTo("TodasBDG")==0){
                ret[9]=ph.size();
                ret[10]=pregs.size();
            }

        }catch(Exception ex){
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java",
                                                           "getCantPreguntasBDTipoPreg");
        }
        return ret;
    }

    /**
     * Returns the distinct classrooms that hold at least one non-deleted evaluation by idPersona
     * of the selected kind. It uses the same tipoEval keys as getPreguntasPorAula, and an unknown
     * key yields an empty vector.
     */
    public Vector aulasConEvaluaciones(String tipoEval, Long idPersona) throws Exception {
        Vector aulas = new Vector();
        try {
            String filtro = "eliminado==false && persona.id==" + idPersona;

            Vector eval = new Vector();
            Vector examenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre", filtro);
            Vector autoexamenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen", "nombre", filtro);
            Vector cuestionarios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre", filtro);

              if (tipoEval.compareTo("Examenes") == 0)
                eval = examenes;

              if (tipoEval.compareTo("Autoexamenes") == 0)
                eval = autoexamenes;

            if (tipoEval.compareTo("Cuestionarios") == 0)
                eval = cuestionarios;

            if ((tipoEval.compareTo("TodasBDE") == 0) || (tipoEval.compareTo("TodasBDA") == 0)) {
              eval.addAll(examenes);
              eval.addAll(autoexamenes);
            }

            if (tipoEval.compareTo("TodasBDG") == 0) {
              eval.addAll(examenes);
              eval.addAll(autoexamenes);
              eval.addAll(cuestionarios);
            }

            // Classrooms are removed as duplicates by id with a linear scan. They keep the order
            // of first appearance, which follows the by-name ordering of each query and then the
            // merge order exams, self-exams, questionnaires.
            for (int i = 0; i < eval.size(); i++) {
                Evaluacion ev = (Evaluacion) eval.elementAt(i);
                Aula a = ev.getAula();
                boolean noexiste=true;
                for(int k=0;k<aulas.size()&&noexiste;k++){
                  Aula a1 =(Aula)aulas.elementAt(k);
                  noexiste =  !(a.getId().equals(a1.getId()));
                }
                if(noexiste)
                  aulas.add(a);
              }

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "aulasConEvaluaciones");
        }
        return aulas;
    }

  /**
   * Applies exactly the same selection, author check, open-answer rule and duplicate removal as
   * getPreguntasPorAula, but returns only the number of distinct questions. Any failure yields 0.
   */
  public int getCantPreguntasPorAula(String tipoEval,Long idPersona, Long idAula, String accesoDesde)throws Exception{
    try {
                  Vector preguntas = new Vector();
                  String filtro = "eliminado==false && persona.id==" + idPersona +
                                  " && aula.id ==" + idAula;
                  Vector eval = new Vector();
                  Vector examenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen",
                    "nombre", filtro);
                  Vector autoexamenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen",
                    "nombre",
                    filtro);
                  Vector cuestionarios = persistencia.getObjectosPorClaseYFiltro(
                      "persistencia.dominio.Cuestionario", "nombre", filtro);

                  if (tipoEval.compareTo("Examenes") == 0) {
                    eval = examenes;
                  }
                  if (tipoEval.compareTo("Autoexamenes") == 0) {
                    eval = autoexamenes;
                  }
                  if (tipoEval.compareTo("Cuestionarios") == 0) {
                    eval = cuestionarios;
                  }
                  if ((tipoEval.compareTo("TodasBDE") == 0) ||
                      (tipoEval.compareTo("TodasBDA") == 0)) {
                    eval.addAll(examenes);
                    eval.addAll(autoexamenes);
                  }
                  if (tipoEval.compareTo("TodasBDG") == 0) {
                    eval.addAll(examenes);
                    eval.addAll(autoexamenes);
                    eval.addAll(cuestionarios);
                  }
                  // Duplicates are detected by question id across all selected evaluations. For
                  // example, one question used in an exam and in a self-exam counts once under
                  // "TodasBDE".
                  for (int i = 0; i < eval.size(); i++) {
                    Evaluacion ev = (Evaluacion) eval.elementAt(i);
                    Iterator it = ev.getPreguntas().iterator();
                    while (it.hasNext()) {
                      PreguntaEx pr = (PreguntaEx) it.next();
                      if (accesoDesde.compareTo("BDA") == 0) {
                        if (pr.getTipoPreg().compareTo( TIPO_PREGUNTA.RESPUESTA_ABIERTA) != 0) {
                          if (pr.getPersona().getId().equals(idPersona)) {
                            boolean noexiste=true;
                            for(int k=0;k<preguntas.size()&&noexiste;k++){
                              PreguntaEx pr1 = (PreguntaEx)preguntas.elementAt(k);
                              noexiste =  !(pr.getId().equals(pr1.getId()));
                            }
                            if(noexiste)
                               preguntas.add(pr);
                          }
                        }
                      } else {
                        if (pr.getPersona().getId().equals(idPersona)) {
                            boolean noexiste=true;
                            for(int k=0;k<preguntas.size()&&noexiste;k++){
                              PreguntaEx pr1 = (PreguntaEx)preguntas.elementAt(k);
                              noexiste =  !(pr.getId().equals(pr1.getId()));
                            }
                            if(noexiste)
                               preguntas.add(pr);
                        }
                      }
                    }
                  }
        //no retornar el vector sino la cantidad de preguntas.
      return preguntas.size();
    } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getCantPreguntasPorAula");
            return 0;
        }
  }

  /**
   * Returns the person's non-deleted evaluations of the selected kind that hold at least one
   * question. Empty ones are dropped, and by-name query order is kept within each kind.
   */
  public Vector evaluacionesConPreguntas(String tipoEval, Long idPersona) throws Exception {
        Vector evalPreg = new Vector();
        try {
          String filtro = "eliminado==false && persona.id==" + idPersona;
          Vector eval = new Vector();
          Vector examenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre", filtro);
          Vector autoexamenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen", "nombre", filtro);
          Vector cuestionarios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre", filtro);

          if (tipoEval.compareTo("Examenes") == 0)
              eval = examenes;
          if (tipoEval.compareTo("Autoexamenes") == 0)
              eval = autoexamenes;
          if (tipoEval.compareTo("Cuestionarios") == 0)
              eval = cuestionarios;
          if ((tipoEval.compareTo("TodasBDE") == 0) ||
              (tipoEval.compareTo("TodasBDA") == 0)) {
              eval.addAll(examenes);
              eval.addAll(autoexamenes);
          }
          if (tipoEval.compareTo("TodasBDG") == 0) {
              eval.addAll(examenes);
              eval.addAll(autoexamenes);
              eval.addAll(cuestionarios);
          }

          for (int i = 0; i < eval.size(); i++) {
            Evaluacion ev = (Evaluacion) eval.elementAt(i);
            // Emptiness is judged on the raw question set, so an evaluation holding only
            // open-answer questions is still listed even when "BDA" lists would show none of them.
            if(ev.getPreguntas().size()>0)
                evalPreg.add(ev);
          }
          return evalPreg;
        }catch(Exception ex){
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java",
                                                           "evaluacionesConPreguntas");
        }
        return evalPreg;

    }

  /**
   * Counts the questions of one evaluation as the "BDA" listings would show them. When bd is
   * "BDA", open-answer questions are excluded; otherwise every question counts. Returns 0 if
   * reading the question set fails.
   */
  public int getCantPregEvaluacion(Evaluacion ev, String bd)throws Exception{
        try{
            Vector  preguntas = new Vector();
            Iterator it = ev.getPreguntas().iterator();
            while(it.hasNext()){
                PreguntaEx pr = (PreguntaEx)it.next();
                if (bd.compareTo("BDA") == 0) {
                  if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)!=0)
                   preguntas.add(pr);
                }else
                  preguntas.add(pr);
            }
            return preguntas.size();
        }catch(Exception ex){
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java",
                                                           "getCantPregEvaluacion");
            return 0;
        }
    }

}
