package helpers.evaluacion;

import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirExamen;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.js.jQueryUIPluginsTablas;

/**
 * Renders the student-facing exam tables for the current classroom and, on a PaginaComision, for
 * its commission as well. Every exam name goes through escaparHTML; dates and other values are
 * concatenated as returned.
 */
public class HelperExamen extends HelperEvaluacion {
    
    /**
     * Built once per helper from the inherited persistencia field, so every query in this class
     * shares that persistence object.
     */
    protected ControlExamen controlE = new ControlExamen(persistencia);
    
    /*
     * Builds the HTML for the student's exam listing, covering exams to take and exams already taken.
     */
    public String getHTMLTablaExamenesDisponibles() throws Exception {
        String html = new String("");
        try{
            Long idAula = pagina.getIdAula();
            // Exams still to be taken by the current person in the classroom; this Vector may be
            // extended below or replaced outright.
            Vector examPendientes = controlE.getExamenesPublicadosHacer(idAula, pagina.getIdPersona());
            //comision
            if (pagina instanceof PaginaComision){
                Long idCom = pagina.getIdComision();
                Vector examsPend = controlE.getExamenesPublicadosHacer (idCom, pagina.getIdPersona());
                // With the REALIZAR_EXAMEN permission the commission exams are added to the
                // classroom list; without it the classroom list is discarded and only the
                // commission exams are shown.
                if (controlE.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_EXAMEN))
                    examPendientes.addAll(examsPend);
                else
                    examPendientes = examsPend;
            }
                    
                                
            // idAula is read again so the second lookup starts from the page's classroom, not from
            // anything left by the block above.
            idAula = pagina.getIdAula();
            Vector examsRealizados = controlE.getExamenesPublicadosNoHacer(idAula, pagina.getIdPersona());
            //comision
            if (pagina instanceof PaginaComision){
                Long idCom = pagina.getIdComision();
                Vector examsRealiz = controlE.getExamenesPublicadosNoHacer (idCom, pagina.getIdPersona());
                // Same merge-or-replace rule as for pending exams, so both tables draw on the same
                // scope.
                if (controlE.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_EXAMEN))
                    examsRealizados.addAll(examsRealiz);
                else
                    examsRealizados = examsRealiz;
            }
            // A single "now" is used for every date test below so all rows agree even if rendering
            // crosses a minute boundary.
            Date hoy = new Date();
            // Nothing is emitted, not even the fieldset, when both lists are empty; the method
            // then returns "".
            if ((!examsRealizados.isEmpty()) || (!examPendientes.isEmpty())){ //se muestra la tabla si con ex x hacer o ya realizados
                html+="<fieldset>\n";
                html+="<legend>Ex&aacute;menes</legend>\n";
                html+=TagsHTML.iconInformacion(1, "infoExamenes", "Ver informaci\u00f3n de examenes", "Los Ex&aacute;menes tienen como objetivo comprobar, por parte del docente, los conocimientos que poseen los alumnos sobre un determinado tema.");
                if (!examPendientes.isEmpty()){
                    ContenidoRendirExamen rendirEx = new ContenidoRendirExamen(pagina);
                    html+="<strong>Ex&aacute;menes</strong>\n";
                    // Column 1 holds dd/mm dates, so it is sorted as date-euro instead of as plain
                    // text.
                    String ordenTipo = " { \"type\": \"date-euro\", targets: 1 }"; 
                    html +=  jQueryUIPluginsTablas.getHTMLScriptTabla(
                            "examenDisp", false, false, false, new String[] {}, 1, ordenTipo, false, true, false, 
                            this.pagina.getPathRaiz(), false, false, false, false, false, false, false, 
                            "", false, "", false, "");
                    html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examenDisp\"  width='100%' >\n";
                    html+=" <thead>\n";
                    html+="  <tr>\n";
                    html+="    <th><center>Nombre</center></th>\n";
                    html+="    <th><center>Tiempo l&iacute;mite</center></th>\n";
                    html+="    <th><center>Duraci\u00f3n</center></th>\n";
                    html+="    <th><center>Tomar examen</center></th>\n";
                    html+="  </tr>\n";
                    html+=" </thead>\n";
                    html+=" <tbody>\n";
                    for (int i=0; i<examPendientes.size(); i++){
                        Examen examen= (Examen)examPendientes.elementAt(i);
                        String duracion = new String("");
                        // Only a timed exam shows a duration. Hours and minutes are zero-padded to
                        // two digits, e.g. 1 h 5 min becomes "01 hr. 05 min.".
                        if (examen.isTemporizado()){
                            String hrD = String.valueOf(examen.getDuracion().getHours());
                            String minD = String.valueOf(examen.getDuracion().getMinutes());
                            if (examen.getDuracion().getHours()<10)
                                hrD = "0"+String.valueOf(examen.getDuracion().getHours());
                            if (examen.getDuracion().getMinutes()<10)
                                minD = "0"+String.valueOf(examen.getDuracion().getMinutes());
                            duracion+= hrD+" hr. "+minD+" min. \n";
                        }
                        else
                            duracion+= " Sin tiempo limite\n";
                        html+="  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
                        html+="    <td>"+escaparHTML(examen.getNombre())+"</td>\n";
                        // The row contents depend on whether the person already has an active
                        // finished attempt for this exam.
                        ExamenFinalizado examenRendido = controlE.getExamenFinalizadoAlumnoActivo(pagina.getIdPersona(), examen.getId());
                        // No attempt yet: the link carries only the exam id, so taking it starts a
                        // new attempt.
                        if (examenRendido == null){ //sin rendir
                            html+="    <td><center>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </center></td>\n";
                            html+="    <td><center>"+duracion+"</center></td>";
                            String href = rendirEx.getPathNombrePagina()+"&"+"registrarAcceso"+"="+RECURSOS.REALIZAR_EXAMEN+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+"="+examen.getId();
                            html+="    <td><center><button class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" style=\"cursor:pointer;\" onClick=\"rendirEvaluacion('"+href+"')\" > Rendir Examen </button></center></td>\n";
                        }else if (examenRendido.rehacerPlazo(hoy) || examenRendido.exIncompletosParaHacer(hoy)){ //si se puede rediitar 
                            String fechaLimite = "";
                            // With an extension, the original deadline is shown and the extended
                            // one appears as a tooltip.
                            if (examenRendido.getFechaProrrogaFin() == null)
                                fechaLimite = Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs.";
                            else{
                                fechaLimite = "<a title=\"prorroga: "+Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; "+Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+"&nbsp;hs.\">";
                                fechaLimite+=Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </a>";
                            }
                            html+="    <td><center>"+fechaLimite+"</center></td>\n";
                            html+="    <td><center>"+duracion+"</center></td>";
                            // Reopening passes ID_EXFIN too, so the page continues the existing
                            // attempt instead of creating a new one.
                            String href = rendirEx.getPathNombrePagina()+"&"+"registrarAcceso"+"="+RECURSOS.REALIZAR_EXAMEN+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+"="+examen.getId()+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+examenRendido.getId();
                            html+="    <td><center><button class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" style=\"cursor:pointer;\" onClick=\"rendirEvaluacion('"+href+"')\" > Rendir Examen </button></center></td>\n";
                        }
                        html+="  </tr>\n";
                    }
                    html+=" </tbody>\n";
                    html+="</table>\n<br/><br/>\n";
                }
                if(!examsRealizados.isEmpty()){
                    html+="<strong>Ex&aacute;menes realizados</strong>\n";
                    // Same date-euro sort on column 1 as the pending table.
                    String ordenTipo = " { \"type\": \"date-euro\", targets: 1 }"; 
                    html +=  jQueryUIPluginsTablas.getHTMLScriptTabla(
                            "examenRealizado", false, false, false, new String[] {}, 1, ordenTipo, false, true, false, 
                            this.pagina.getPathRaiz(), false, false, false, false, false, false, false, 
                            "", false, "", false, "");
                    html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examenRealizado\" width='100%'  >\n";
                    html+=" <thead>\n";
                    html+="  <tr>\n";
                    html+="    <th width=\"35%\"><div align=\"center\">Nombre</div></th>\n";
                    html+="    <th width=\"20%\"><div align=\"center\">Tiempo l&iacute;mite</div></th>\n";
                    html+="    <th width=\"15%\"><div align=\"center\">Estado</div></th>\n";
                    html+="    <th width=\"20%\"><div align=\"center\">Fecha realizado</div></th>\n";
                    html+="    <th width=\"10%\"><div align=\"center\">Nota</div></th>\n";
                    html+="  </tr>\n";
                    html+=" </thead>\n";
                    html+=" <tbody>\n";
                    for (int i=0; i<examsRealizados.size(); i++){
                        Timestamp fRealiz;
                        Examen examen= (Examen)examsRealizados.elementAt(i);
                        html+="  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
                        html+="    <td>"+escaparHTML(examen.getNombre())+"</td>\n";
                        ExamenFinalizado examenRendido = controlE.getExamenFinalizadoAlumnoActivo(pagina.getIdPersona(), examen.getId());
                        // No attempt, or a redo that was never delivered, counts as "Sin
                        // Realizar"; examenRendido may be null here, so every later access checks
                        // it first.
                        if ((examenRendido == null) || (examenRendido.rehacerSinEntregar(hoy))){
                            String fechaLim = Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs.";
                            if ((examenRendido!= null) && (examenRendido.getFechaProrrogaFin()!=null)){
                                fechaLim = "<a title=\"prorroga: "+Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; "+Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+"&nbsp;hs.\">";
                                fechaLim+=Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </a>";
                            }
                            
                            html+="    <td><div align=\"center\">"+fechaLim+"</div></td>\n";
                            html+="    <td><div align=\"center\">Sin Realizar</div></td>\n";
                            html+="    <td><div align=\"center\">-</div></td>\n";
                            html+="    <td><div align=\"center\">-</div></td>\n";
                               
                        }
                        if (examenRendido!=null){
                            // Its return value is discarded, so it is called only for whatever it
                            // does to examenRendido before the next test.
                            examenRendido.rehacerSinIniciar(hoy);
                        }
                        // Cells for delivered attempts, including expired incomplete ones. Both
                        // this block and the "Sin Realizar" block above can add cells to the same
                        // row when both conditions hold.
                        if ((examenRendido!= null) && ((examenRendido.exIncompletosCaducados(hoy) || examenRendido.FinalizadoCorrectamente()))){ 
                            fRealiz = examenRendido.getFechaRealizacion();

                            String fechaLim = Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs.";
                            if (examenRendido.getFechaProrrogaFin()!=null){
                                fechaLim = "<a title=\"prorroga: "+Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; "+Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+"&nbsp;hs.\">";
                                fechaLim+=Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </a>";
                            }
                            html+="    <td><div align=\"center\">"+fechaLim+"</div></td>\n";
                            String entregado = "Entregado";
                            String nota="";
                            // An incomplete attempt whose time ran out is labelled a partial
                            // delivery and not a full one.
                            if (examenRendido.exIncompletosCaducados(hoy))
                                entregado = "Entrega Parcial";
                            String fechaRealiz = Utils.getStrSqlDate(fRealiz)+" "+Utils.getHoraTimestamp(fRealiz)+"&nbsp;hs.";
                            // The grade is hidden until getVerNotasDesde. After that it is shown
                            // only if corrected; otherwise "Sin calificar" appears.
                            if(examen.getVerNotasDesde().before(hoy)){
                                if (examenRendido.getCorregido())
                                    nota += examenRendido.getNotaFinal();
                                else
                                    nota += "Sin calificar";
                            }else{
                                nota += "Desde: "+Utils.getStrSqlDate(examen.getVerNotasDesde())+" "+Utils.getHoraTimestamp(examen.getVerNotasDesde())+"&nbsp;hs.";
                            }
                            html+="    <td><div align=\"center\">"+entregado+"</div></td>\n";
                            html+="    <td><div align=\"center\">"+fechaRealiz+"</div></td>\n";
                            html+="    <td><div align=\"center\">"+nota+"</div></td>\n";
                        }
                        html+="  </tr>\n";
                    }
                    html+=" </tbody>\n";
                    html+="</table>\n";
                    
                    // Added only after the completed table, so the modal markup is present only
                    // when that table is rendered.
                    html+=getHTMLVentanaModalDatosDescarga();
                    
                }
                html+="</fieldset>\n <br/>\n";
                
            }
        } catch (Exception ee){
            // Any failure is passed to Utils.generarExcepcion, and the partly built html so far is
            // still returned.
            Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLTablaExamenesDisponibles");
        }
        return html;
    }
    
    /**
     * Escapes the five HTML-significant characters so exam names cannot break the markup or the
     * attributes around them. Null becomes "". For example, A<B & "C" becomes A&lt;B &amp;
     * &quot;C&quot;.
     */
    private static String escaparHTML(String texto) {
        if (texto == null)
            return "";
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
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
    
}
