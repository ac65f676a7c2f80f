/*
 * Builds the HTML of the question-bank search screen: a filter form, a table of the questions
 * found, a file-import form, and the step that takes the ticked questions out again.
 * getHTMLCodigoBD draws the form from the filter selects made by the getHTMLOpcionesSelect
 * methods, then lists results through getHTMLPreguntasBaseDatosGeneral (accesoBD "BDG") or
 * getHTMLPreguntasBDEvaluacion ("BDE", "BDA", "BDC"); both get their rows from
 * obtenerPreguntasBDSegunBusqueda. Every query goes through the ControlPreguntasBD built in the
 * constructor. getHTMLPreguntasBDEvaluacion stores the listed question ids and types in the
 * session, and exportarPreguntas reads those lists back on the next request, so the listing must
 * be rendered first in the same session.
 */
package helpers.evaluacion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PreguntaEx;

import server.Singleton;
import server.evaluacion.ControlPreguntasBD;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Auxiliar con métodos para buscar, importar y exportar preguntas
 * de la base de datos de evaluaciones.
 */
public class HelperPreguntasBD extends HelperEvaluacion {
     /**
      * Query object for the question bank, created once per helper; every count, list and export
      * in this class goes through it.
      */
     protected ControlPreguntasBD controlPBD;
     
     /**
      * Passes the page to HelperEvaluacion and then builds controlPBD on the inherited
      * persistencia field. Questions are looked up through that field, and the Comision lookup in
      * getHTMLOpcionesSelectTipoAula uses it directly, so both share one persistence object.
      */
     public HelperPreguntasBD(Pagina contenidoBase){
          super(contenidoBase);
          this.controlPBD=new ControlPreguntasBD(this.persistencia);
     }
     
     /**
      * Replaces the five HTML-special characters with entities and copies everything else
      * unchanged, so a value can sit inside an attribute or element text, e.g. "<a&b>" becomes
      * "&lt;a&amp;b&gt;". A null input returns null rather than an empty string.
      */
     private static String escaparHtml(String texto){
          if(texto==null) return null;
          StringBuilder sb=new StringBuilder(texto.length());
          for(int i=0;i<texto.length();i++){
               char c=texto.charAt(i);
               switch(c){
                    case '&': sb.append("&amp;"); break;
                    case '<': sb.append("&lt;"); break;
                    case '>': sb.append("&gt;"); break;
                    case '"': sb.append("&quot;"); break;
                    case '\'': sb.append("&#39;"); break;
                    default: sb.append(c);
               }
          }
          return sb.toString();
     }
     
     private static String escaparJs(String texto){
          if(texto==null) return null;
          StringBuilder sb=new StringBuilder(texto.length());
          for(int i=0;i<texto.length();i++){
               char c=texto.charAt(i);
               if(Character.isLetterOrDigit(c) || c=='_'){
                    sb.append(c);
               }
               else{
                    sb.append(String.format("\\u%04x", (int)c));
               }
          }
          return sb.toString();
     }
     
     //se genera el html para buscar preguntas en base de datos
     // dependiendo si accesoBD=Cuestionarios, Examenes, Autoexamenes o todas
     /**
      * Retorna el HMTL del código BD.
      * @param idEval el id de la evaluacion
      * @param accesoBD si se accede para importar preguntas a una evaluación,
      *                 o si se aceder para repasar todas las preguntas de 
      *                 la base de datos
      * @param filtroBD el filtro inicial si las preguntas pertenecen a
      *                 exámenes, autoxámenes, o cuestionarios
      * @param busqPreg si se va a buscar por tipo-preguntas
      * @param busqAula si se va a buscar por Aulas
      * @param busqEval si se va a buscar por Evaluaciones
      * @param filtroPreg si las preguntas son de un tipo especial
      * @param filtroAula si pertenecen al Aulas con un nombre específico
      * @param filtroEval si pertenecen a la evaluación con un nombre específico
      * @param htmlEnlace el html del enlace para volver a la página anterior
      * @return El HTML correspondiente a los parámetros ingresados
      */
     public String getHTMLCodigoBD(Long idEval, String accesoBD, String filtroBD,
          boolean busqPreg, boolean busqAula, boolean busqEval,
          String filtroPreg, String filtroAula, String filtroEval,
          String htmlEnlace)throws Exception{
          // Sections are joined in order: search form, result list, back link. If an exception is
          // raised partway, the catch passes it to Utils.generarExcepcion and this method returns
          // whatever HTML was built up to that point.
          String html="";
          try{                        
               // The search form posts back to the page that is being shown now. The "#pregs"
               // fragment scrolls to the anchor that the result methods place before their table.
               String paginaForward=this.pagina.getVistaContenido().getPathNombrePagina();
               html+=
               "<form name=\"BusquedaBD\" id=\"BusquedaBD\" " +
               "enctype=\"multipart/form-data\" method=\"post\" action=\""+
               paginaForward+"#pregs\" >\n";  
               html+="<fieldset>\n";
               html+="<legend>Buscar preguntas por</legend>\n";
               
               // Each evaluation group (exams, self-exams, questionnaires, all) has a selected
               // flag and three display values for its question-type, classroom and evaluation
               // selects. All of these start hidden, and only the group chosen by filtroBD can
               // switch to "block".
               boolean porExamen=false;
               String displayPrEx="none";
               String displayAulaEx="none";
               String displayEvalEx="none";
               
               boolean porAutoexamen=false;
               String displayPrAe="none";
               String displayAulaAe="none";
               String displayEvalAe="none";
               
               boolean porCuestionario=false;
               String displayPrCs="none";
               String displayAulaCs="none";
               String displayEvalCs="none";   
               
               boolean porTodas=false;
               String displayPrTodas="none";
               String displayAulaTodas="none";
               String displayEvalTodas="none";                              
               
               // Picks the visible group from filtroBD. Each of the group's three selects becomes
               // visible only if its search checkbox was ticked. Example: filtroBD "Autoexamenes"
               // with busqAula true and the other two flags false shows only displayAulaAe; every
               // other select stays "none".
               if(filtroBD.compareTo("Examenes")==0){
                    porExamen=true;
                    if(busqPreg) displayPrEx="block";
                    if(busqAula) displayAulaEx="block";
                    if(busqEval) displayEvalEx="block"; 
               }
               else if(filtroBD.compareTo("Autoexamenes")==0){
                    porAutoexamen=true;
                    if(busqPreg) displayPrAe="block";
                    if(busqAula) displayAulaAe="block";
                    if(busqEval) displayEvalAe="block"; 
               }
               else if(filtroBD.compareTo("Cuestionarios")==0){
                    porCuestionario=true;
                    if(busqPreg) displayPrCs="block";
                    if(busqAula) displayAulaCs="block";
                    if(busqEval) displayEvalCs="block";                     
               }
               else if(filtroBD.compareTo("Todas"+accesoBD)==0){
                    porTodas=true;
                    if(busqPreg) displayPrTodas="block";
                    if(busqAula) displayAulaTodas="block";
                    if(busqEval) displayEvalTodas="block";                     
               }
               
               // Outside questionnaire mode the user chooses the evaluation type from a select.
               // Its onchange calls mostrarDatos with the escaped accesoBD so the page script can
               // switch which group of selects is shown.
               if(accesoBD.compareTo("BDC")!=0){
                    String opciones=UtilsGenerarHtml.genererarHtmlOpcionSelect(
                         "Examenes", "Exámenes", porExamen);
                    opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(
                         "Autoexamenes", "Autoexámenes", porAutoexamen);                                       
                    // Only the general bank ("BDG") offers questionnaires next to exams and
                    // self-exams. In the import modes the option list is exams, self-exams and
                    // "Todas".
                    if(accesoBD.compareTo("BDG")==0){
                         opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(
                              "Cuestionarios", "Cuestionarios", porCuestionario);
                    }
                    // The option value is "Todas" plus accesoBD, the same string the filtroBD
                    // comparison above and the select ids below use. That is what lets a
                    // resubmitted form reselect this option.
                    opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(
                         escaparHtml("Todas"+accesoBD), "Todas", porTodas);
                    
                    String filtro=TagsHTML.inputSelect(PARAMETROS_PAGINAS.FILTRO_BD, "", "", 
                              "mostrarDatos('"+escaparJs(accesoBD)+"')", "", "", true, "", false, opciones);
                    filtro=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
                              "", "Tipo de evaluación", PARAMETROS_PAGINAS.FILTRO_BD, filtro, false, false, "");
                    
                    html+=filtro;
               }
               else{
                    // Questionnaire mode ("BDC") has no type choice, so the filter is sent as a
                    // fixed hidden value "Cuestionarios". The later code for this mode only builds
                    // questionnaire selects.
                    html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.FILTRO_BD, "", "Cuestionarios");
               }
               // Id of the logged-in person. Every count and list below is requested for this
               // person, and the result rows compare it with each question's owner.
               Long idPers=pagina.getIdPersona();
               //MOSTRAR FILTROS BD POR TIPO DE PREGUNTA
               String htmlSelectPreg="";
               
               // Builds one question-type select per group. Each select is wrapped in a paragraph
               // with its own id and takes its visibility from the display values above, so the
               // browser can show one and hide the rest without a new request.
               if(accesoBD.compareTo("BDC")!=0){
                    // For "BDG" and "BDE" the first select lists exam question types. In "BDA" the
                    // select in the Examenes slot lists self-exam types instead. It keeps the
                    // Examenes id suffix and the exam group's display value.
                    if(accesoBD.compareTo("BDG")==0||
                         accesoBD.compareTo("BDE")==0){  
                         htmlSelectPreg+=getHTMLOpcionesSelectTipoPregunta(idPers, "Examenes",
                              filtroPreg, displayPrEx, "Examenes");
                    }
                    else if(accesoBD.compareTo("BDA")==0){
                         htmlSelectPreg+=getHTMLOpcionesSelectTipoPregunta(idPers, "Autoexamenes",
                              filtroPreg, displayPrEx, "Examenes");
                    }
                    // Every non-questionnaire mode also gets a self-exam select with the
                    // Autoexamenes suffix and the self-exam display value.
                    htmlSelectPreg+=
                              getHTMLOpcionesSelectTipoPregunta(idPers, "Autoexamenes",
                              filtroPreg, displayPrAe, "Autoexamenes");
                    
                    // The "all" select differs by mode: "BDG" gets a questionnaire select plus the
                    // "TodasBDG" list, "BDE" reuses exam types under "TodasBDE", and "BDA" reuses
                    // self-exam types under "TodasBDA".
                    if(accesoBD.compareTo("BDG")==0){
                         htmlSelectPreg+=
                              getHTMLOpcionesSelectTipoPregunta(idPers, "Cuestionarios",
                              filtroPreg, displayPrCs, "Cuestionarios");
                         
                         htmlSelectPreg+=
                              getHTMLOpcionesSelectTipoPregunta(idPers, "TodasBDG",
                              filtroPreg, displayPrTodas, "TodasBDG");
                    }
                    else if(accesoBD.compareTo("BDE")==0){
                         htmlSelectPreg+=
                              getHTMLOpcionesSelectTipoPregunta(idPers, "Examenes",
                              filtroPreg, displayPrTodas, "Todas"+accesoBD);
                    }
                    else if(accesoBD.compareTo("BDA")==0){
                         htmlSelectPreg+=
                              getHTMLOpcionesSelectTipoPregunta(idPers, "Autoexamenes",
                              filtroPreg, displayPrTodas,"Todas"+accesoBD);
                    }
               }
               else{
                    // Questionnaire mode gets only the questionnaire type list. Its visibility
                    // follows displayPrCs, which is "block" only when filtroBD is "Cuestionarios"
                    // and the question-type checkbox was ticked.
                    htmlSelectPreg+=
                         getHTMLOpcionesSelectTipoPregunta(idPers, "Cuestionarios",
                         filtroPreg, displayPrCs, "Cuestionarios");
               }
               
               // The checkbox and the select column for question type. The checkbox starts ticked
               // when busqPreg was set on the previous request, and its onclick passes the escaped
               // access mode to mostrarDatosPregunta.
               html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1, 
                         TagsHTML.inputCheckbox("busquedaPorTipoPregunta", "", "si", "", 
                                   "", "mostrarDatosPregunta('"+escaparJs(accesoBD)+"');", "", 
                                   busqPreg, "", false, ""),
                         UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", 
                                   "Tipo de pregunta", "filtroPregunta", htmlSelectPreg, false, false, ""));
               
               //MOSTRAR OPCIONES ADICIONALES               
               html+="       <a href=\"#\" onclick=\"javascript:mostrarFilas();\">\n";
                    // An arrow icon, rotated 180 degrees by inline style, and a text link both
                    // call mostrarFilas to show the advanced search blocks for classroom and
                    // evaluation.
                    html+=TagsHTML.icon(ICONO_FA.FLECHA_DER_ARRIBA, 1, "mostrarFilas();", 
                              "Abrir b&uacute;squeda avanzada", "transform: rotate(180deg);");
               html+="       </a>\n";
               
               html+="       <span style=\"font-size:11px;\">" +
                         "<a href=\"#\" onclick=\"javascript:mostrarFilas();\">" +
                         "Abrir búsqueda avanzada de preguntas</a></span><br/>\n";    
               // The advanced blocks start open when a classroom or an evaluation filter was
               // already active. Otherwise, after a search, the user could not see the filter that
               // produced the results.
               String displayBusqAvanzada="none";
               if(busqAula || busqEval) displayBusqAvanzada="block";
               html+=" <div style=\"display:"+displayBusqAvanzada+";\" id=\"mostrarAulas\"> \n";        
               
               // Classroom selects are built per group in the same way as the question-type ones.
               // Their ids are "mostrarAulas" plus the group suffix, and their select names are
               // "filtroAula" plus the suffix.
               String htmlSelectAula="";
               if(accesoBD.compareTo("BDC")!=0){
                    //mostrar Aulas de examenes
                    htmlSelectAula+=
                         getHTMLOpcionesSelectTipoAula(idPers, accesoBD, "Examenes", filtroAula, displayAulaEx);
                    
                    //mostrar Aulas de autoexamenes
                    htmlSelectAula+=
                         getHTMLOpcionesSelectTipoAula(idPers, accesoBD, "Autoexamenes", filtroAula, displayAulaAe);
                    
                    //mostrar Aulas de cuestionarios
                    if(accesoBD.compareTo("BDG")==0){
                         htmlSelectAula+=
                              getHTMLOpcionesSelectTipoAula(idPers, accesoBD, "Cuestionarios", filtroAula, displayAulaCs);
                    }
                    
                    //mostrar aulas de otras evaluaciones
                    htmlSelectAula+=
                         getHTMLOpcionesSelectTipoAula(idPers, accesoBD, "Todas"+accesoBD, filtroAula, displayAulaTodas);       
               }
               else{
                    // In questionnaire mode only the questionnaire classroom select is built, and
                    // it is visible only if displayAulaCs was set above.
                    htmlSelectAula+=
                         getHTMLOpcionesSelectTipoAula(idPers, accesoBD, "Cuestionarios", filtroAula, displayAulaCs);          
               }
             
               // Checkbox and select column for the classroom filter. The checkbox starts ticked
               // from busqAula, and its onclick calls mostrarDatosAula with the escaped access
               // mode.
               html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(
                    1, 
                    TagsHTML.inputCheckbox("busquedaPorAula", "", "si", "", "", 
                         "mostrarDatosAula('"+escaparJs(accesoBD)+"');", "", busqAula, "", false, ""),
                    UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Por aula:", 
                         "", htmlSelectAula, false, false, ""));
               
               html+="    </div>\n";               
               
               // The evaluation filter gets its own block, opened or closed by the same rule as
               // the classroom block.
               html+=" <div  style=\"display:"+displayBusqAvanzada+";\" id=\"mostrarEval\" >\n";                                                            
                    // This checked attribute is built but never inserted into the output. The
                    // evaluation checkbox below takes its ticked state from busqEval directly.
                    String checkedTE="";
                    if(busqEval) checkedTE="checked=\"checked\"";
               
                    //MOSTRAR TODAS LAS EVALUACIONES BASE DE DATOS CONSENTIDA AL EXAMEN
                    String htmlSelectEval="";
                    // One evaluation select per group, named "filtroEvaluacion" plus the suffix.
                    // Each option shows the evaluation name and its question count for this access
                    // mode.
                    if(accesoBD.compareTo("BDC")!=0){
                         //mostrar evaluaciones de examenes
                         htmlSelectEval+=
                              getHTMLOpcionesSelectTipoEvaluacion(idPers, accesoBD, "Examenes", filtroEval, displayEvalEx);
                         
                         //mostrar evaluaciones de autoexamenes
                         htmlSelectEval+=
                              getHTMLOpcionesSelectTipoEvaluacion(idPers, accesoBD, "Autoexamenes", filtroEval, displayEvalAe);
                         
                         //mostrar evaluaciones de cuestionarios
                         if(accesoBD.compareTo("BDG")==0){
                              htmlSelectEval+=
                                   getHTMLOpcionesSelectTipoEvaluacion(idPers, accesoBD, "Cuestionarios", filtroEval, displayEvalCs);
                         }
                         
                         //mostrar evaluaciones de otras evaluaciones
                         htmlSelectEval+=
                              getHTMLOpcionesSelectTipoEvaluacion(idPers, accesoBD, "Todas"+accesoBD, filtroEval, displayEvalTodas);                         
                    }
                    else{
                         // Questionnaire mode lists only questionnaire evaluations.
                         htmlSelectEval+=
                              getHTMLOpcionesSelectTipoEvaluacion(idPers, accesoBD, "Cuestionarios", filtroEval, displayEvalCs);  
                    }
                    
                    // Checkbox and select column for the evaluation filter. The checkbox starts
                    // ticked from busqEval, and its onclick calls mostrarDatosEvaluacion with the
                    // escaped access mode.
                    html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(
                         1, 
                         TagsHTML.inputCheckbox("busquedaPorEvaluacion", "", "si", "", 
                              "", "mostrarDatosEvaluacion('"+escaparJs(accesoBD)+"');", "", busqEval, "", false, ""),
                         UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Por evaluaci&oacute;n: ", 
                              "", htmlSelectEval, false, false, ""));
                    
               html+="    </div>\n";  
               
               // The access mode travels back as a hidden field so the next request renders the
               // same mode. The evaluation id is added only when one was given; the general bank
               // has none.
               html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ACCESO_BD, "", escaparHtml(accesoBD) );
               if(idEval!=null){
                    html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idEval.toString());
               }
               // A plain button, not a submit. verificarBusqueda gets the escaped mode and is
               // expected to check the chosen filters before it sends the form.
               html+=" <center><input type=\"button\" name=\"buscar\" value=\"Buscar\" class=\""+
                         ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" onclick=\"verificarBusqueda('"+escaparJs(accesoBD)+"')\" /> </center>\n";
               html+="  </fieldset> </form><br/>\n";  
               
               // "BDG" lists the whole bank for viewing and deletion. The other modes list
               // questions that can be added to the evaluation idEval.
               if(accesoBD.compareTo("BDG")==0){
                    html+=this.getHTMLPreguntasBaseDatosGeneral(idPers, accesoBD, filtroBD, 
                              busqPreg, busqAula, busqEval, filtroPreg, filtroAula, filtroEval, 
                              htmlEnlace);
               }
               else{
                    html+=this.getHTMLPreguntasBDEvaluacion(idPers, accesoBD, filtroBD, 
                              busqPreg, busqAula, busqEval, filtroPreg, filtroAula, filtroEval, idEval);
               }
               
               //mostrar link de volver a la página de gestión-docente
               if(accesoBD.compareTo("BDG")==0){
                    html+=getHTMLVolverGestionDocente("");                                   
               }
               else{
                    String href="";
                    // The back link opens the creation page with the matching id parameter and
                    // NoEditable=true. Example for "BDE" with idEval 42: the exam page path plus
                    // "&" plus the ID_EXAMEN name, "=42&NoEditable=true".
                    if(accesoBD.compareTo("BDE")==0){    
                         ContenidoCrearExamen contenidoCrearExamen=new ContenidoCrearExamen(this.pagina);
                         href+=contenidoCrearExamen.getPathNombrePagina()+"&"+
                         PARAMETROS_PAGINAS.ID_EXAMEN+"="+idEval+"&NoEditable=true";
                    }
                    else if(accesoBD.compareTo("BDA")==0){
                         ContenidoCrearAutoexamen contenidoCrearAutoexamen=new ContenidoCrearAutoexamen(this.pagina);
                         href+=contenidoCrearAutoexamen.getPathNombrePagina()+"&"+
                           PARAMETROS_PAGINAS.ID_AUTOEXAMEN+"="+idEval+"&NoEditable=true";
                    }
                    else if(accesoBD.compareTo("BDC")==0){
                         ContenidoCrearCuestionario contenidoCrearCuestionario=new ContenidoCrearCuestionario(this.pagina);
                         href+=contenidoCrearCuestionario.getPathNombrePagina()+"&"+
                         PARAMETROS_PAGINAS.ID_CUESTIONARIO+"="+idEval+"&NoEditable=true";
                    }
                    html+="      <center><a href=\""+href+"\" >Volver sin Agregar Preguntas</a></div></center>\n";
               }
          }
          catch(Exception ee){
               // Errors from any step go to Utils.generarExcepcion with the class file name and
               // the method name. Whatever that call does not rethrow ends in the partial HTML
               // being returned.
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", 
                    "getHTMLCodigoBD");
          }
          return html;
     }
     
     //-----------------------------------------------------------------------------------------------------
     /**
      * Genera la sección en el HTML que contiene las evaluaciones donde
      * se le permite al docente elegir que preguntas de una evaluación quiere ver
      */
     public String getHTMLOpcionesSelectTipoEvaluacion(Long idPers, String accesoBD,                                      
                                                       String tipoEval, String filtroEval, String display)throws Exception{
          // The options are collected in html and then wrapped in a paragraph and a select in
          // htmlSelect. Only htmlSelect is returned, so a failure before wrapping returns an empty
          // string.
          String html = "";
          String htmlSelect = "";
          try{
               //levantar evaluaciones y ver si tiene preguntas, sino no lo presenta
               Vector evals=controlPBD.evaluacionesConPreguntas(tipoEval, idPers);
               // "ninguno" is the placeholder value. It is selected when filtroEval equals
               // "ninguno", and each evaluation is selected when its id as text equals filtroEval.
               html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("ninguno", "Seleccionar",
                         (filtroEval.compareTo("ninguno")==0));
               for(int i=0;i<evals.size();i++){
                    Evaluacion ev=(Evaluacion)evals.elementAt(i);
                    // Each label adds the evaluation's question count for this access mode, e.g.
                    // an evaluation "Parcial 1" with 8 questions reads "Parcial 1 - (8)". This
                    // costs one count query per evaluation.
                    int cant=controlPBD.getCantPregEvaluacion(ev,accesoBD);
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(ev.getId()+"",
                         ev.getNombre()+" - ("+cant+")",
                         (filtroEval.compareTo(ev.getId()+"")==0));
               }
               
               // The wrapper id and select name both end with the group suffix, e.g.
               // "mostrarEvalExamenes" and "filtroEvaluacionExamenes". The search form and the
               // hidden fields of the result views rely on this naming.
               htmlSelect+="    <p style=\"display:"+display+"\" " +
                               "id=\"mostrarEval"+escaparHtml(tipoEval)+"\" >\n";
               htmlSelect+= TagsHTML.inputSelect("filtroEvaluacion"+escaparHtml(tipoEval), "", "", "", 
                         "", "", false, "", false, html);
               htmlSelect+="    </p>\n";
               
               return htmlSelect;               
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",
                    "getHTMLOpcionesSelectTipoEvaluacion");
          }
          return htmlSelect;
     }
     
     //-----------------------------------------------------------------------------------------------------
     /**
      * Genera la sección en el HTML que contiene los aulas donde se
      * le permite al docente elegir que preguntas de un aulas quiere ver
      */
     public String getHTMLOpcionesSelectTipoAula(Long idPers, String accesoBD,                                      
                                                 String tipoEval, String filtroAula, String display)throws Exception{
          // Works like getHTMLOpcionesSelectTipoEvaluacion, but for classrooms that hold
          // evaluations of the given type.
          String html = "";
          String htmlSelect = "";
          try{            
               Vector aulas=controlPBD.aulasConEvaluaciones(tipoEval, idPers);
               html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("ninguno", "Seleccionar",
                         (filtroAula.compareTo("ninguno")==0));
               for(int i=0;i<aulas.size();i++){
                    Aula au=(Aula)aulas.elementAt(i);
                    // The question count is taken per classroom, type, person and access mode.
                    // That is one query per listed classroom.
                    int cant=controlPBD.getCantPreguntasPorAula(tipoEval, idPers, au.getId(),accesoBD);
                    
                    String nombreAula="";
                    // Looks the classroom id up as a Comision. When one exists, the name of the
                    // classroom returned by getAulaCompuesta is put in front, e.g. "Matemática -
                    // Comisión A - (12)". Otherwise the label is just "Comisión A - (12)".
                    Comision comision=(Comision)this.persistencia.getObjectoPorId(
                         "persistencia.dominio.Comision", au.getId());
                    if(comision!=null){
                         nombreAula=au.getAulaCompuesta().getNombre()+" - ";
                    }
                    nombreAula+=au.getNombre();
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(au.getId()+"", 
                         nombreAula+" - ("+cant+")",
                         (filtroAula.compareTo(au.getId()+"")==0));
               }
               // The ids follow the same suffix rule, e.g. "mostrarAulasAutoexamenes" and
               // "filtroAulaAutoexamenes".
               htmlSelect+="    <p style=\"display:"+display+"\" " +
                               "id=\"mostrarAulas"+escaparHtml(tipoEval)+"\" >\n";
               htmlSelect+= TagsHTML.inputSelect("filtroAula"+escaparHtml(tipoEval), "", "", "", 
                         "", "", false, "", false, html);
               htmlSelect+="    </p>\n";
               
               return htmlSelect;                  
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",
                    "getHTMLOpcionesSelectTipoAula");
          }
          return htmlSelect;
     }
     
     //-----------------------------------------------------------------------------------------------------
     /**
      * Genera la sección en el HTML que contiene los tipos de pregunta donde
      * se le permite al docente elegir que preguntas quiere ver
      */
     public String getHTMLOpcionesSelectTipoPregunta(Long idPers, String pregsDe,
                                                     String filtroPreg,String display,
                                                     String tipoEval)throws Exception{
          // pregsDe chooses which list of types and counts is built, while tipoEval only sets the
          // id and name suffix. That is how a self-exam list can sit under the Examenes suffix. A
          // pregsDe that matches no branch leaves only the "Seleccionar" option.
          String html = "";
          String htmlSelect = "";
          try{
               html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("ninguno", "Seleccionar",
                         (filtroPreg.compareTo("ninguno")==0));
               //mostrar tipo de pregunta de examenes
               if(pregsDe.compareTo("Examenes")==0){
                    // Exam counts are read by position, 0 to 9: association, complete sentence,
                    // table, numeric, multiple choice, open, closed, true/false, orphan answers,
                    // all. The array from controlPBD must keep exactly this order and be at least
                    // 10 long.
                    int[] cantpreg=controlPBD.getCantPreguntasBDTipoPreg(idPers, "Examenes");
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.ASOCIACION_TERMINOS,
                              "Asociaci&oacute;n de t&eacute;rminos - ("+cantpreg[0]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.COMPLETAR_FRASE,
                              "Completar Frases - ("+cantpreg[1]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.FORMATO_TABLA,
                              "Formato Tabla - ("+cantpreg[2]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.NUMERICA_CALCULADA,
                              "Num&eacute;rica - Calculada - ("+cantpreg[3]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.OPCION_MULTIPLE,
                              "Opci&oacute;n M&uacute;ltiple - ("+cantpreg[4]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.RESPUESTA_ABIERTA, 
                              "Respuesta Abierta - ("+cantpreg[5]+")",
                              (filtroPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0));    
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.RESPUESTA_CERRADA,
                              "Respuesta Cerrada - ("+cantpreg[6]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0)); 
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.VERDADERO_FALSO,
                              "Verdadero Falso - ("+cantpreg[7]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0));                               
                    // "rtasHuerfanas" and "todas" are not question types of TIPO_PREGUNTA but
                    // special filter values. "todas" makes obtenerPreguntasBDSegunBusqueda skip
                    // the type filter, and "rtasHuerfanas" turns on deletion in the general list.
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("rtasHuerfanas",
                              "Respuestas Hu&eacute;rfanas - ("+cantpreg[8]+")", 
                              (filtroPreg.compareTo("rtasHuerfanas")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("todas",
                              "Todas - ("+cantpreg[9]+")", 
                              (filtroPreg.compareTo("todas")==0));
               }
               
               //mostrar tipo de pregunta de autoexamenes
               if(pregsDe.compareTo("Autoexamenes")==0){
                    // Self-exam counts have no open-answer entry. Indices 5 to 8 are closed,
                    // true/false, orphans and all, so this array needs only 9 entries, one fewer
                    // than the exam array.
                    int[] cantpreg=controlPBD.getCantPreguntasBDTipoPreg(idPers, "Autoexamenes");
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.ASOCIACION_TERMINOS,
                              "Asociaci&oacute;n de t&eacute;rminos - ("+cantpreg[0]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.COMPLETAR_FRASE,
                              "Completar Frases - ("+cantpreg[1]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.FORMATO_TABLA,
                              "Formato Tabla - ("+cantpreg[2]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.NUMERICA_CALCULADA,
                              "Num&eacute;rica - Calculada - ("+cantpreg[3]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.OPCION_MULTIPLE,
                              "Opci&oacute;n M&uacute;ltiple - ("+cantpreg[4]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.RESPUESTA_CERRADA,
                              "Respuesta Cerrada - ("+cantpreg[5]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0));    
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.VERDADERO_FALSO,
                              "Verdadero Falso - ("+cantpreg[6]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0));                                                
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("rtasHuerfanas",
                              "Respuestas Hu&eacute;rfanas - ("+cantpreg[7]+")", 
                              (filtroPreg.compareTo("rtasHuerfanas")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("todas",
                              "Todas - ("+cantpreg[8]+")", 
                              (filtroPreg.compareTo("todas")==0));
               }               
               
               //mostrar tipo de pregunta de cuestionarios
               if(pregsDe.compareTo("Cuestionarios")==0){
                    // Questionnaire types are text field, table, single-answer multiple choice,
                    // multiple-answer multiple choice, orphans and all, at indices 0 to 5.
                    // "campoTexto" and the "UnaResp"/"MultipResp" suffixes are values made up here
                    // that obtenerPreguntasBDSegunBusqueda recognises.
                    int[] cantpreg=controlPBD.getCantPreguntasBDTipoPreg(idPers, "Cuestionarios");
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("campoTexto",
                              "Campo de Texto - ("+cantpreg[0]+")", 
                              (filtroPreg.compareTo("campoTexto")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.FORMATO_TABLA,
                              "Formato Tabla - ("+cantpreg[1]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.OPCION_MULTIPLE+"UnaResp",
                              "Opci&oacute;n M&uacute;ltiple - Una Sola Respuesta - ("+cantpreg[2]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"UnaResp")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.OPCION_MULTIPLE+"MultipResp",
                              "Opci&oacute;n M&uacute;ltiple - M&uacute;ltiples Respuestas - ("+cantpreg[3]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"MultipResp")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("rtasHuerfanas",
                              "Respuestas Hu&eacute;rfanas - ("+cantpreg[4]+")", 
                              (filtroPreg.compareTo("rtasHuerfanas")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("todas",
                              "Todas - ("+cantpreg[5]+")", 
                              (filtroPreg.compareTo("todas")==0));
               }    
               
               //mostrar tipo de pregunta de otras evaluaciones
               if(pregsDe.compareTo("TodasBDG")==0){
                    // The "TodasBDG" list joins exam and questionnaire types into 11 positions,
                    // from association at 0 to all at 10. "campoTexto" is at index 1.
                    int[] cantpreg=controlPBD.getCantPreguntasBDTipoPreg(idPers, "TodasBDG");
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.ASOCIACION_TERMINOS,
                              "Asociaci&oacute;n de t&eacute;rminos - ("+cantpreg[0]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("campoTexto",
                              "Campo de Texto - ("+cantpreg[1]+")", 
                              (filtroPreg.compareTo("campoTexto")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.COMPLETAR_FRASE,
                              "Completar Frases - ("+cantpreg[2]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.FORMATO_TABLA,
                              "Formato Tabla - ("+cantpreg[3]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.NUMERICA_CALCULADA,
                              "Num&eacute;rica - Calculada - ("+cantpreg[4]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.OPCION_MULTIPLE,
                              "Opci&oacute;n M&uacute;ltiple - ("+cantpreg[5]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.RESPUESTA_ABIERTA,
                              "Respuesta Abierta - ("+cantpreg[6]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.RESPUESTA_CERRADA,
                              "Respuesta Cerrada - ("+cantpreg[7]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0));                   
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.VERDADERO_FALSO,
                              "Verdadero Falso - ("+cantpreg[8]+")", 
                              (filtroPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("rtasHuerfanas",
                              "Respuestas Hu&eacute;rfanas - ("+cantpreg[9]+")", 
                              (filtroPreg.compareTo("rtasHuerfanas")==0));
                    html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("todas",
                              "Todas - ("+cantpreg[10]+")", 
                              (filtroPreg.compareTo("todas")==0));
               }             
               
               // Wrapper "mostrarPregs" and select "filtroPregunta", each followed by the tipoEval
               // suffix, e.g. "filtroPreguntaTodasBDG".
               htmlSelect+="    <p style=\"display:"+display+"\" " +
                         "id=\"mostrarPregs"+escaparHtml(tipoEval)+"\" >\n";
               htmlSelect+= TagsHTML.inputSelect("filtroPregunta"+escaparHtml(tipoEval), "", "", "", 
                         "", "", false, "", false, html);
               htmlSelect+="    </p>\n";
               
               return htmlSelect;                  
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",
                    "getHTMLOpcionesSelectTipoPregunta");
          }
          return htmlSelect;
     }
     
     //-----------------------------------------------------------------------------------------------------
     /**
      * Genera la sección en el HTML que contiene las preguntas de la vista
      * de buscar preguntas en la base de datos de la pantalla de
      * gestión-docente (todas las evaluaciones de la base de datos)
      */
     public String getHTMLPreguntasBaseDatosGeneral(Long idPers, String accesoBD, 
          String filtroBD, boolean busqPreg, boolean busqAula, boolean busqEval,
          String filtroPreg, String filtroAula, String filtroEval,
          String htmlEnlace)throws Exception{
          // The result starts with a single space, and everything that follows is appended to it.
          String html = new String(" ");
          try{
               //OBTENER PREGUNTAS SEGUN LOS FILTROS DE BUSQUEDA
               Vector preg=this.obtenerPreguntasBDSegunBusqueda(
                    idPers,accesoBD,filtroBD,busqPreg,busqAula,busqEval,
                    filtroPreg, filtroEval, filtroAula);

               // Ids and types are gathered row by row in this method, but nothing here writes
               // them to the session.
               Vector<Long> idPreguntas=new Vector<Long>();
               Vector<String> tipoPreg=new Vector<String>();
               
               // importar becomes true as soon as one row is written. It decides between the
               // hidden state fields with the caller's link and the "no questions" message.
               boolean importar=false;
               
               //PARA VOLVER A LA VENTANA ORIGINAL LUEGO DE LA BÚSQUEDA
               html+="<a name=\"pregs\" id=\"pregs\"></a>";                                        
               
               html+="<form action = \""+
                         this.pagina.getVistaContenido().getPathNombrePagina()+
                         "\" method=\"post\" enctype=\"multipart/form-data\" " +
                         "name=\"importar\" id=\"importar\">\n";
               
               if(preg.isEmpty()==false){
                    Iterator iter=preg.iterator();     
                    
                    // The orphan-answers filter turns the table into a delete list. The table
                    // script gets row selection and a bulk-delete action that submits the
                    // "importar" form with the selected ids under ID_PREGUNTA_EV.
                    boolean eliminacion=(filtroPreg.compareTo("rtasHuerfanas")==0);
                    String scriptElim="";
                    if(eliminacion){
                         scriptElim=jQueryUIPluginsTablas.
                                        accionJSEliminarVariosSinVerificacion(
                                             "importar", PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
                    }
                    String[] columnas={"Pregunta","Datos","Tipo"};
                    // The column names given here leave out the first header, idObj. The table
                    // script gets a separate setting, 1, alongside this list, and the literal
                    // table below has four headers.
                    html+=jQueryUIPluginsTablas.getHTMLScriptTabla(
                         "examen", eliminacion, true, true, columnas, 1, "", true, 
                         true, false, this.pagina.getPathRaiz(), 
                         eliminacion, eliminacion, false,false, false, false, false,
                         "", eliminacion, scriptElim,false,"");
                    
                    html+="<fieldset><legend> Preguntas encontradas </legend>\n";                                
                         html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" " +
                                   "id=\"examen\" width=\"100%\">\n";
                         html+=" <thead>\n";
                              html+="  <tr>\n";
                                   html+="    <th>idObj</th>\n";
                                   html+="    <th>Pregunta</th>\n";
                                   html+="    <th>Datos</th>\n";
                                   html+="    <th>Tipo</th>\n";
                              html+="  </tr>\n";
                         html+=" </thead>\n";
                         html+=" <tbody>\n";
                              while(iter.hasNext()){
                                   importar=true;
                                   PreguntaEx pregunta=(PreguntaEx)iter.next();
                                   html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";                                
                                   html+="    <td>"+pregunta.getId()+"</td>";

                                   idPreguntas.addElement(pregunta.getId());
                                   tipoPreg.addElement(pregunta.getTipoPreg());
                                   
                                   // The boolean passed as true here and false in the evaluation
                                   // view changes what obtenerConsignaYTipoPregunta returns.
                                   // Element 0 is the prompt, passed through organizarTexto, and
                                   // element 1 is the type label.
                                   Vector datosPreg=this.obtenerConsignaYTipoPregunta(
                                        pregunta, true);
                                   html+="    <td>"+this.organizarTexto((String)datosPreg.elementAt(0))+"</td>\n";
                                   html+=" <td> ";
                                   // Adds a paperclip-style info icon when the question has
                                   // attachments, and a users icon when its owner is someone other
                                   // than idPers, i.e. a question shared by another teacher.
                                   if(pregunta.getAdjuntos()!=null && pregunta.getAdjuntos().size()>0){
                                       html+=UtilsGetHtmlResponsivo.
                                                getHTMLPopoverIconoInformacion(
                                                        ICONO_FA.ARCHIVOS, "", "", 
                                                        "Posee archivos adjuntos");                                   
                                   }
                                   html+="&nbsp;\n";
                                   if(!pregunta.getPersona().getId().equals(idPers)){
                                        html+=UtilsGetHtmlResponsivo.
                                                getHTMLPopoverIconoInformacion(
                                                        ICONO_FA.USUARIOS, "", "", 
                                                        "Pregunta compartida por otro docente");                                   
                                   }                                                                      
                                   html+="    </td>\n";
                                   html+="    <td> "+datosPreg.elementAt(1)+" </td>\n";
                                   html+="  </tr>\n";
                              }
                         html+=" </tbody>\n";
                    html+="</table>\n";
                    html+="</fieldset>";   
                    html+="<br />\n";
               }    
               
               // The hidden action is always ELIMINAR_PREGUNTA_EVAL, because this form can only
               // delete. Only the orphan filter gives the table a control that uses it.
               if(importar){
                    html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_PREG, "", 
                              ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EVAL);
                    
                    // Repeats the current filters as hidden fields named with the filtroBD suffix,
                    // e.g. "filtroPreguntaExamenes". After a delete, the page can then rebuild the
                    // same search.
                    html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ACCESO_BD, 
                         "", escaparHtml(accesoBD) );
                    
                    html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.FILTRO_BD, 
                         "", escaparHtml(filtroBD) );
                    
                    if(busqPreg){
                         html+=TagsHTML.inputHidden("busquedaPorTipoPregunta", "", "si");
                         html+=TagsHTML.inputHidden("filtroPregunta"+escaparHtml(filtroBD), "", escaparHtml(filtroPreg));
                    }
                    if(busqAula){
                         html+=TagsHTML.inputHidden("busquedaPorAula", "", "si");
                         html+=TagsHTML.inputHidden("filtroAula"+escaparHtml(filtroBD), "", escaparHtml(filtroAula));
                    }
                    if(busqEval){
                         html+=TagsHTML.inputHidden("busquedaPorEvaluacion", "", "si");
                         html+=TagsHTML.inputHidden("filtroEvaluacion"+escaparHtml(filtroBD), "", escaparHtml(filtroEval));
                    }
                    // htmlEnlace from the caller is shown only when at least one question was
                    // listed. Otherwise an info alert replaces it.
                    html+="<br/>"+htmlEnlace;
               }
               else{
                    html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", 
                              "No hay preguntas para este filtro");
               }
               html+="</form>\n";   
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", 
                    "getHTMLPreguntasBaseDatosGeneral");                                        
          }
          return html;
     }   
     //-----------------------------------------------------------------------------------------------------
     /**
      * Genera la sección en el HTML que contiene las preguntas de la vista de
      * buscar preguntas en la base de datos, de un específico tipo de evaluación
      */     
     public String getHTMLPreguntasBDEvaluacion(Long idPers, String accesoBD, 
          String filtroBD, boolean busqPreg, boolean busqAula, boolean busqEval,
          String filtroPreg, String filtroAula, String filtroEval,
          Long idEval)throws Exception{
          // Produces an add-to-evaluation form for the evaluation idEval, followed by a read-only
          // table of found questions that already belong to it.
          String html = new String(" ");
          try{        
               //SE OBTIENEN TODAS LAS PREGUNTAS EXISTENTES            
               Vector preg=this.obtenerPreguntasBDSegunBusqueda(
                    idPers,accesoBD,filtroBD,busqPreg,busqAula,busqEval,
                    filtroPreg, filtroEval, filtroAula);

               // ids y tipos de las preguntas listadas, se guardan en sesión
               // para procesar luego las seleccionadas
               Vector<Long> idPreguntas=new Vector<Long>();
               Vector<String> tipoPreg=new Vector<String>();                   
               
               boolean importar=false;
               
               // The kind of evaluation to load, the form target and the text of the second legend
               // all depend on the mode. Exams and self-exams also load the points already given
               // to their mandatory questions; questionnaires leave that at 0.
               Evaluacion eval=null;
               boolean esAleatorio=false;
               double cantPuntajePOblig=0.0;
               double puntajePA=0.0;
               String perteneceA="";
               Vector pregsEnEval=new Vector();
               Vector pregsAgregar=new Vector();
               boolean esExamen=false;
                                      
               // "BDE" loads the evaluation as "Examen". Only this mode sets esExamen, which later
               // chooses the exam way of computing the partial grade.
               if(accesoBD.compareTo("BDE")==0){   
                    eval=this.controlPBD.levantarEvaluacion(idEval,"Examen");      
                    perteneceA="en examen";
                    esExamen=true;   
                    
                    cantPuntajePOblig=controlPBD.cantPuntajeAsignadoPregsObligatorias(
                         idEval, "Examen");   
                
                    // The import form posts to the creation page of the evaluation type, not to
                    // the current page. That page handles the IMPORTAR_PREGUNTA_EV action.
                    ContenidoCrearExamen contenidoCrearExamen=new ContenidoCrearExamen(this.pagina);
                    html+="<form action = \""+
                              contenidoCrearExamen.getPathNombrePagina()+
                              "\" method=\"post\" enctype=\"multipart/form-data\" "+
                              "name=\"importar\" id=\"importar\">\n";
               }
               else if(accesoBD.compareTo("BDA")==0){
                    eval=this.controlPBD.levantarEvaluacion(idEval,"Autoexamen");      
                    perteneceA="en autoexamen";
                    
                    cantPuntajePOblig=controlPBD.cantPuntajeAsignadoPregsObligatorias(
                         idEval, "Autoexamen");
                    
                    ContenidoCrearAutoexamen contenidoCrearAutoexamen=new ContenidoCrearAutoexamen(this.pagina);
                    html+="<form action = \""+
                              contenidoCrearAutoexamen.getPathNombrePagina()+
                              "\" method=\"post\" enctype=\"multipart/form-data\" "+
                              "name=\"importar\" id=\"importar\">\n";
               }
               else if(accesoBD.compareTo("BDC")==0){
                    eval=this.controlPBD.levantarEvaluacion(idEval,"Cuestionario"); 
                    perteneceA="en cuestionario";
                    
                    ContenidoCrearCuestionario contenidoCrearCuestionario=new ContenidoCrearCuestionario(this.pagina);
                    html+="<form action = \""+
                              contenidoCrearCuestionario.getPathNombrePagina()+
                              "\" method=\"post\" enctype=\"multipart/form-data\" "+
                              "name=\"importar\" id=\"importar\">\n";
               }
               // The rest of the method assumes accesoBD matched one of the three modes, since
               // eval is read without a null check.
               esAleatorio=eval.isPregsAleatorias();
               int cantPA=eval.getCantidadPAleatorias();
               // Points left for the random questions are shared out evenly over the number of
               // random questions, out of 10. Example: 4 points already on mandatory questions and
               // 3 random questions gives (10-4)/3 = 2.0 each; 3.5 and 3 gives 6.5/3, which
               // Utils.redondear is then called on with 2.
               puntajePA=(10-cantPuntajePOblig)/cantPA;
               puntajePA=Utils.redondear(puntajePA,2);
               
               // Counts the questions offered for import. The value is passed to ValidarImportar
               // with the partial grade and the random flag.
               int cantPImp=0;

               Iterator iter=preg.iterator();
               
               //PARA VOLVER A LA VENTANA ORIGINAL LUEGO DE LA BÚSQUEDA
               html+="<a name=\"pregs\" id=\"pregs\"></a>";                
               
               if(preg.isEmpty()==false){
                    while(iter.hasNext()){
                         PreguntaEx pregunta=(PreguntaEx)iter.next();
                         //SI LA PREGUNTA YA EXISTE EN LA EVALUACION SE LISTA APARTE
                         if(pregunta.getPuntuacionPorId(idEval)==null){
                              pregsAgregar.add(pregunta);
                         }
                         else{
                              pregsEnEval.add(pregunta);
                         }
                    }
               }
               else{
                    html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", 
                              "No hay preguntas para este filtro");
               }
               // The add table gets a select-all checkbox in its header. It calls
               // seleccionPreguntasBD with the random flag and the per-question points, so the
               // page script can fill in the points when random scoring is on.
               if(pregsAgregar.isEmpty()==false){
                    Iterator iterAgr=pregsAgregar.iterator();
                    html+=jQueryUIPluginsTablas.getHTMLScriptTabla("examen", false, false,
                         false, new String[]{}, 1, "", true, true, false, this.pagina.getPathRaiz(),
                         false, false, false,false, false, false, false,"", false, "",
                         false, "");
                    
                    html+="<fieldset><legend> Preguntas encontradas para agregar </legend>\n";                                
                         html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" " +
                               "id=\"examen\" width=\"100%\">\n";
                         html+=" <thead>\n";
                              html+="  <tr>\n";
                                   html+="    <th>"+TagsHTML.inputCheckbox("selecTodasPreg", "", "", "", "", 
                                                  "seleccionPreguntasBD("+esAleatorio+","+puntajePA+");", "", false, "", false, "")+"</th>\n";                                
                                   html+="    <th>Pregunta</th>\n";
                                   html+="    <th>Datos</th>\n";
                                   html+="    <th>Tipo</th>\n";
                                   
                                   // Questionnaires are not scored, so the Puntaje column and its
                                   // inputs appear only for exams and self-exams.
                                   if(accesoBD.compareTo("BDC")!=0){
                                        html+="    <th>Puntaje</th>\n";
                                   }
                                   
                              html+="  </tr>\n";
                         html+=" </thead>\n";
                         html+=" <tbody>\n";
                              while(iterAgr.hasNext()){
                                   importar=true;
                                   PreguntaEx pregunta=(PreguntaEx)iterAgr.next();
                                   html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";                                
                                   html+="    <td>";
                                        cantPImp++;
                                        // The ids and types are appended together in the same
                                        // order, so that index k of both lists refers to the same
                                        // question. exportarPreguntas relies on this pairing.
                                        idPreguntas.addElement(pregunta.getId());
                                        tipoPreg.addElement(pregunta.getTipoPreg());
                                        // With random questions, ticking a question calls
                                        // cambiarPuntuacion to fill in the computed equal share.
                                        // Without them, the points are typed in by hand.
                                        String onClick=(esAleatorio?
                                                            "cambiarPuntuacion("+puntajePA+","+pregunta.getId()+");":"");
                                        // exportarPreguntas looks for a request parameter named
                                        // ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV followed by the
                                        // question id, and takes the question only when its value
                                        // is "checked", the value given here.
                                        html+=TagsHTML.inputCheckbox("importacion"+pregunta.getId(), 
                                                  ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV+pregunta.getId(), "checked", "", "", 
                                                  onClick, "", false, "", false, "");
                                   html+="</td>\n";
                                   html+="    <td>";
                                        Vector datosPreg=this.obtenerConsignaYTipoPregunta(
                                             pregunta, false);
                                        html+=this.organizarTexto((String)datosPreg.elementAt(0))+"</td>\n";
                                   html+=" <td> ";
                                   if(pregunta.getAdjuntos()!=null && pregunta.getAdjuntos().size()>0){
                                        html+=UtilsGetHtmlResponsivo.
                                                getHTMLPopoverIconoInformacion(
                                                        ICONO_FA.ARCHIVOS, "", "", 
                                                        "Posee archivos adjuntos");                                   
                                   }
                                   html+="&nbsp;\n";
                                   if(!pregunta.getPersona().getId().equals(idPers)){
                                        html+=UtilsGetHtmlResponsivo.
                                                getHTMLPopoverIconoInformacion(
                                                        ICONO_FA.USUARIOS, "", "", 
                                                        "Pregunta compartida por otro docente");                                   
                                   }                                    
                                   html+="    </td>\n";
                                   html+="    <td> "+datosPreg.elementAt(1)+" </td>\n";
                                   
                                   if(accesoBD.compareTo("BDC")!=0){
                                        // One points field per question, named PUNTUACION plus the
                                        // id and with PUNTUACION, underscore, id as its other
                                        // identifier. Example for question 17: the names end in
                                        // "17" and "_17".
                                        html+="    <td> "+TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION+
                                             pregunta.getId(), PARAMETROS_PAGINAS.PUNTUACION+"_"+pregunta.getId(), 
                                             "","", "4", "", false, "", false,false)+" </td>\n  ";
                                   }
                                   
                                   html+="</tr>\n";
                              }
                    html+="</table>\n";   
                    html+="<br />\n";
               }
               
               // Hidden action and evaluation id tell the creation page to import into idEval. The
               // session lists are replaced only when at least one question was offered, so an
               // empty result keeps the lists of the previous listing.
               if(importar){       
                    html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_PREG, "", 
                         ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV);
                    
                    html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idEval.toString());
                    
                    this.pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS,idPreguntas);
                    this.pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS,tipoPreg);

                    // The grade already given in the evaluation is needed only for scored types.
                    // ValidarImportar gets it so it can check the new points against the total,
                    // and questionnaires pass 0.0.
                    double puntParcial=0.0;
                    if(accesoBD.compareTo("BDC")!=0){
                         puntParcial=this.obtenerCalificacionParcialEvaluacion(idEval, esExamen);   
                    }
                    
                    // Questionnaires submit straight away. Scored evaluations use a button that
                    // runs client-side validation first, and in fixed-score mode also a panel for
                    // giving the same points to all selected questions.
                    if(accesoBD.compareTo("BDC")==0){
                         html+="<br/> <center>\t <input name=\"Importar\" type=\"submit\" " +
                                   "class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+
                                   "\" id=\"importar\" value=\"Agregar Preguntas\"/> </center>\n";                                                                                          
                    }
                    else{
                         // The bulk-points panel is offered only when questions are not random.
                         // With random questions every score is the computed share, so there is
                         // nothing to assign by hand.
                         if(!esAleatorio){
                              html+= TagsHTML.botonSubmenu("puntaje", "puntaje", "Asignar Puntaje", 
                                        ICONO_FA.EDITAR, "Asignar Puntaje", "mostrarAsignacionPuntaje(true)", false,
                                        "Asignar Puntaje");                                   

                              html+="<div id=\"recuadroPuntaje\" style=\"display:none\" class=\"alert alert-info\">";

                              html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", 
                                        "Permite asignar el mismo puntaje a las preguntas seleccionadas que no poseen una calificación.", 
                                        "Puntaje para las preguntas seleccionadas:", 
                                        "puntuacionGeneral", 
                                        TagsHTML.inputText("puntuacionGeneral", "", "", "", "4", "", false, "", false,false),
                                        true, true, 
                                        "<center><input name=\"enviarPuntaje\" type=\"button\" "+
                                        "onClick=\"asignarPuntajes()\" class=\""+
                                        ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+
                                        "\" id=\"puntaje\" value=\"Calificar\"/></center>\n");

                              html+="</div>\n";
                         }                                   
                         
                         html+="<br/> <center> <input name=\"Importar2\" type=\"button\" " +
                                   "onClick=\"ValidarImportar("+puntParcial+","+esAleatorio+","+cantPImp+")\" " +
                                   "class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"Importar2\" " +
                                   "value=\"Agregar Preguntas\"/> </center>\n";
                    }
               }
               // The fieldset and form are closed even when no add table was opened, so their
               // closing tags are written whether or not rows exist.
               html+="</fieldset>";   
               html+="<br />\n";
               
               html+="</form>\n";
               
               // Questions already in the evaluation are shown after the form, in a separate table
               // "enExamen" with no checkboxes. They are displayed only.
               if(pregsEnEval.isEmpty()==false){   
                    Iterator iterEval=pregsEnEval.iterator();
                    html+=jQueryUIPluginsTablas.getHTMLScriptTabla("enExamen", false, false,
                         false, new String[]{}, 0, "", true, true, false, this.pagina.getPathRaiz(),
                         false, false, false,false, false, false, false,"", false, "",
                         false, "");
                    
                    html+="<fieldset><legend> Preguntas encontradas "+perteneceA+" </legend>\n";                                
                         html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" " +
                                   "id=\"enExamen\" width=\"100%\" >\n";
                         html+="  <thead>\n";
                              html+="  <tr>\n";
                                   html+="    <th>Pregunta</th>\n";
                                   html+="    <th>Datos</th>\n";
                                   html+="    <th>Tipo</th>\n";
                              html+="  </tr>\n";
                         html+="  </thead>\n";
                         html+="  <tbody>\n";
                              while(iterEval.hasNext()){
                                   PreguntaEx pregunta=(PreguntaEx)iterEval.next();    
                                   html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>\n";  
                                   Vector datosPreg=this.obtenerConsignaYTipoPregunta(
                                        pregunta, false);
                                   html+=this.organizarTexto((String)datosPreg.elementAt(0))+"</td>\n";
                                   html+=" <td> ";
                                   if(pregunta.getAdjuntos()!=null && pregunta.getAdjuntos().size()>0){
                                        html+=UtilsGetHtmlResponsivo.
                                                getHTMLPopoverIconoInformacion(
                                                        ICONO_FA.ARCHIVOS, "", "", 
                                                        "Posee archivos adjuntos");                                   
                                   }
                                   html+="&nbsp;\n";
                                   if(!pregunta.getPersona().getId().equals(idPers)){
                                        html+=UtilsGetHtmlResponsivo.
                                                getHTMLPopoverIconoInformacion(
                                                        ICONO_FA.USUARIOS, "", "", 
                                                        "Pregunta compartida por otro docente");                                   
                                   }                                   
                                   html+="    </td>\n";
                                   html+="    <td> "+datosPreg.elementAt(1)+" </td>\n";
                                   html+="</tr>\n";
                              }
                         html+="  </tbody>\n";
                    html+="</table>\n";
                    html+="</fieldset>\n";
               }
          
               html+="<br/>\n";
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", 
                    "getHTMLPreguntasBDEvaluacion");                                        
          }
          return html;
     }
     
     //-----------------------------------------------------------------------------------------------------
     /**
      * Genera la sección del HTML que contiene la opción de importar preguntas
      * desde un archivo en todas las vistas referidas al proceso de buscar preguntas
      * en base de datos
      */
     public String getHTMLImportarBaseDatos(String accesoBD, Long idEval, 
          String filtroBD, boolean busqPreg, boolean busqAula, boolean busqEval,
          String filtroPreg, String filtroAula, String filtroEval)throws Exception{
          // Upload form that posts to the current page with action "importarPreguntas". It repeats
          // the current filters so the search can be rebuilt after the import.
          String html = new String(" ");
          try{
               html+="<fieldset>\n";
               html+="<legend> Importar Preguntas </legend>\n";
               html+= "<form name=\"importarPreguntas\" id=\"importarPreguntas\" " +
                            "enctype=\"multipart/form-data\" method=\"post\" action=\""+
                            this.pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
               // Only the import modes are tied to an evaluation, so the general bank sends no
               // evaluation id. In the other modes idEval must be set, because toString is called
               // on it.
               if(accesoBD.compareTo("BDG")!=0){
                    html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idEval.toString());
               }
               html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_EX, "", "importarPreguntas");
               
               // The access mode is sent under a field whose first argument is ACCESO_BD plus
               // "Cuest" and whose second is ACCESO_BD. This keeps it apart from the ACCESO_BD
               // hidden field of the search form.
               html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCESO_BD+"Cuest", 
                         PARAMETROS_PAGINAS.ACCESO_BD, escaparHtml(accesoBD) );
               
               html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.FILTRO_BD, "", escaparHtml(filtroBD) );
               
               // Same hidden-field rule as the result views: each active filter is sent as its
               // "si" flag plus its value, under a name with the filtroBD suffix.
               if(busqPreg){
                    html+=TagsHTML.inputHidden("busquedaPorTipoPregunta", "", "si");
                    html+=TagsHTML.inputHidden("filtroPregunta"+escaparHtml(filtroBD), "", escaparHtml(filtroPreg));
               }
               
               if(busqAula){
                    html+=TagsHTML.inputHidden("busquedaPorAula", "", "si");
                    html+=TagsHTML.inputHidden("filtroAula"+escaparHtml(filtroBD), "", escaparHtml(filtroAula));
               }
               
               if(busqEval){
                    html+=TagsHTML.inputHidden("busquedaPorEvaluacion", "", "si");
                    html+=TagsHTML.inputHidden("filtroEvaluacion"+escaparHtml(filtroBD), "", escaparHtml(filtroEval));
               }
               
               html+="  <table><tr>\n";
                    html+="    <td align=\"right\"><label for=\"uploadfile\">Subir un archivo</label></td>\n";
                    html+="    <td><input name=\"uploadfile\" type=\"file\"  class=\"cargaInput\" id=\"uploadfile\" size=\"55\" maxlength=\"20\" />\n";
                    // Links an example archive under the public files path, opened in a new
                    // window, next to the file input.
                    html+="        <a href=\""+Singleton.PATH_ARCHIVOS_RELATIVO+
                              "evaluaciones/Ejemplo.zip\" target=\"blank\"><small>Ejemplo</small></td></tr>\n";
                    // The button runs formatoArchivo instead of submitting, so the file can be
                    // checked on the page before the form is sent.
                    html+="   <tr><td></td><td> <input name=\"ImportarPreg\" onClick=\"formatoArchivo();\" " +
                              "type=\"button\" class=\"boton\" id=\"ImportarPreg\" " +
                              "value=\"Importar Preguntas\"/> </td></tr>\n";
               html+="  </table>\n";
               html+="</form>\n";
               html+="</fieldset><br />\n";
               
               html+="<br />\n";
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", 
                    "getHTMLImportarBaseDatos");                                        
          }
          return html;
     }
     /**
      * Obtiene las preguntas de la base de datos según lo seleccionado
      * por el usuario.
      */
     public Vector obtenerPreguntasBDSegunBusqueda(Long idPers, String accesoBD, 
          String filtroBD, boolean busqPreg, boolean busqAula, boolean busqEval,
          String filtroPreg, String filtroEval, String filtroAula)throws Exception{
          // The filters have a priority order: evaluation, then classroom, then question type.
          // Note the parameter order here is filtroPreg, filtroEval, filtroAula. If no filter is
          // active, the empty vector is returned.
          Vector preg=new Vector();
          try{
               if(busqEval){
                    Long idAula=null;
                    // The classroom id narrows the evaluation search only when the classroom
                    // filter is also on. Both ids are parsed from text, so "ninguno" makes the
                    // Long constructor throw, and the exception goes to the catch.
                    if(busqAula){
                         idAula=new Long(filtroAula);
                    }
                    preg=this.controlPBD.getPreguntasPorEvaluacion(
                         new Long(filtroEval), accesoBD, busqAula, idAula);
                    
                    // With a type filter other than "todas", the evaluation's questions are
                    // filtered in memory, keeping their original order.
                    if(busqPreg){
                         if(filtroPreg.compareTo("todas")==0){
                              return preg;
                         }
                         else{
                              Vector pregEP=new Vector();
                              for(int i=0;i<preg.size();i++){
                                   PreguntaEx pr=(PreguntaEx)preg.elementAt(i);                                   
                                   // "campoTexto" means closed-answer questions that belong to a
                                   // questionnaire. The two multiple-choice suffixes split
                                   // questionnaire multiple-choice questions by isUnaRespuesta.
                                   if(filtroPreg.compareTo("campoTexto")==0){
                                        if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0 && 
                                             pr.isDeCuestionario()){
                                             pregEP.add(pr);
                                        }                                        
                                   }
                                   else if(filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"UnaResp")==0){
                                        if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0 &&
                                             pr.isDeCuestionario()){
                                             // The cast assumes that every question typed
                                             // OPCION_MULTIPLE is a POpcionMultiple.
                                             POpcionMultiple pOM=(POpcionMultiple)pr;
                                             if(pOM.isUnaRespuesta()){
                                                  pregEP.add(pr);
                                             }
                                        }
                                   }
                                   else if(filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"MultipResp")==0){
                                        if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0 &&
                                             pr.isDeCuestionario()){
                                             POpcionMultiple pOM=(POpcionMultiple)pr;
                                             if(pOM.isUnaRespuesta()==false){
                                                  pregEP.add(pr);
                                             }
                                        }                                        
                                   }
                                   //diferentes a solo respuesta cerrada
                                   else if(pr.getTipoPreg().compareTo(filtroPreg)==0){                                        
                                        if(pr.isDeCuestionario()==false){
                                             pregEP.add(pr);
                                        }
                                        else{
                                             if(filtroPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)!=0){
                                                  pregEP.add(pr);
                                             }
                                        }
                                   }            
                              }                                                 
                              return pregEP;                              
                         }
                    }
                    else{
                         return preg;
                    }

               }
               else if(busqAula){                    
                    // The classroom search uses filtroBD as the evaluation type and then applies
                    // the same in-memory type filtering as the evaluation branch.
                    preg=this.controlPBD.getPreguntasPorAula(filtroBD, idPers, new Long(filtroAula), accesoBD);
                    if(busqPreg){
                         if(filtroPreg.compareTo("todas")==0){
                              return preg;
                         }
                         else{
                              Vector pregEP=new Vector();
                              for(int i=0;i<preg.size();i++){
                                   PreguntaEx pr=(PreguntaEx)preg.elementAt(i);                                   
                                   if(filtroPreg.compareTo("campoTexto")==0){
                                        if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0 &&
                                             pr.isDeCuestionario()){
                                             pregEP.add(pr);
                                        }                                        
                                   }
                                   else if(filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"UnaResp")==0){
                                        if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0 && 
                                             pr.isDeCuestionario()){
                                             POpcionMultiple pOM=(POpcionMultiple)pr;
                                             if(pOM.isUnaRespuesta()){
                                                  pregEP.add(pr);
                                             }
                                        }
                                   }                                     
                                   else if(filtroPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE+"MultipResp")==0){
                                        if(pr.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0 &&
                                             pr.isDeCuestionario()){
                                             POpcionMultiple pOM=(POpcionMultiple)pr;
                                             if(pOM.isUnaRespuesta()==false){
                                                  pregEP.add(pr);
                                             }
                                        }                                        
                                   }
                                   //diferentes a solo respuesta cerrada
                                   else if(pr.getTipoPreg().compareTo(filtroPreg)==0){                                        
                                        if(pr.isDeCuestionario()==false){
                                             pregEP.add(pr);
                                        }
                                        else{
                                             if(filtroPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)!=0){
                                                  pregEP.add(pr);
                                             }
                                        }
                                   }                                   
                              }                                                 
                              return pregEP;                              
                         }
                    }
                    else{
                         return preg;
                    }
               }
               else if(busqPreg){
                    // With only the type filter, filtering is left to the query: filtroBD and
                    // filtroPreg go to controlPBD unchanged, including the special values such as
                    // "campoTexto".
                    preg=this.controlPBD.getPreguntasBDTipoPreg(idPers,filtroBD, filtroPreg);
                    return preg;              
               }
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",
                    "obtenerPreguntasBDSegunBusqueda");
          }
          return preg;
     }
     
     /**
      * Runs on the request after getHTMLPreguntasBDEvaluacion submitted its form. It reads the id
      * and type lists that method put in the session and keeps only the questions whose checkbox
      * came back "checked".
      */
     public String exportarPreguntas()throws Exception{
          String html = "";
          try{
               Vector idsPregImportar=new Vector();
               Vector tipoPregImportar=new Vector();
               Vector idsPreguntas=new Vector();     
               Vector tiposPreguntas=new Vector();
               // The two session lists are parallel. Position k pairs an id with its type, which
               // is why the type is read with the same index.
               idsPreguntas=(Vector)this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
               tiposPreguntas=(Vector)this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
                    
               for(int k=0;k<idsPreguntas.size();k++){
                    Object item=idsPreguntas.elementAt(k);
                    // The parameter name is IMPORTAR_PREGUNTA_EV plus the id, as written by the
                    // row checkbox. A missing or differently valued parameter means the row was
                    // not ticked, and the match ignores case.
                    String importar=this.pagina.getParameter(ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV+item);
                    if(importar!=null && importar.equalsIgnoreCase("checked")){
                         idsPregImportar.add(item);
                         tipoPregImportar.add(tiposPreguntas.elementAt(k));
                    }
               }                         
               // Nothing is exported when no question was ticked, and then an empty string is
               // returned. Otherwise the selection and the current person's id go to
               // controlPBD.exportarPreguntas.
               if(idsPregImportar.size()>0){
                    html+=this.controlPBD.exportarPreguntas(idsPregImportar, tipoPregImportar,this.pagina.getIdPersona());                         
                    // After the returned HTML, a script clicks the element with id "enlace" as
                    // soon as the browser runs it, so the user does not have to click it.
                    html+="<script>var element=document.getElementById(\"enlace\");    element.click();</script>";
               }   
               return html;
          }
          catch(Exception ee){
               Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", 
                    "exportarPreguntas");                                        
          }                                
          return html;
     }     
}
