package helpers.datosPersonales;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPO_PREGUNTA;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Comision;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Examen;
import persistencia.dominio.Grupo;
import persistencia.dominio.Persona;
import server.aula.ControlAula;
import server.evaluacion.ControlAutoexamen;
import server.evaluacion.ControlCuestionario;
import server.evaluacion.ControlExamen;
import utils.Utils;
import utils.js.jQueryUIPluginsTablas;

public class HelperSeguimientoUsuario extends Helper{

    /**
     * Builds the list item with the per-type count table of questions owned by idPersona. The
     * question bank is split by the deCuestionario flag, so every type is counted once for
     * exams/self-exams and once for questionnaires. On failure the error is reported and whatever
     * HTML was built so far is returned, which may be empty or cut off partway.
     */
    private String getHTMLDatosDocente_PreguntasEval(Long idPersona) throws Exception{
    String html="";
    try {        
            html+=" <li><h4><b>Base de datos de preguntas</b></h4>\n";
            String[] columnas={"Tipo de pregunta","Herramienta","Creado por el usuario"};
            // Column 0 is the hidden idObj column. Sorting on it keeps the rows in the fixed 01–15
            // order, so the subtotal rows stay under their own group.
            html+=getHTMLScriptTabla("DocenteBDPreguntas", 0, true, columnas);              
              html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteBDPreguntas\" width=\"100%\" >\n";
                html+="  <thead>\n";                           
                html+="   <tr> <th>idObj</th> <th width=\"50%\">Tipo de pregunta</th><th width=\"15%\"><center>Creado por el usuario</center></th></tr>\n";                    
                html+="  </thead>\n";
                html+="  <tbody>\n";
                // Both filters differ only in deCuestionario. false selects questions belonging to
                // exams and self-exams, and true selects those belonging to questionnaires.
                String filtroExAuto="persona.id=="+idPersona+" && deCuestionario=="+false;
                 String filtroCuest="persona.id=="+idPersona+" && deCuestionario=="+true;
                Vector at=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PAsociacion", filtroExAuto);
                Vector cf=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PCompletarFrase", filtroExAuto);
                Vector ft=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla", filtroExAuto);
                Vector nc=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PNumericaCalculada", filtroExAuto);
                Vector om=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple", filtroExAuto);
                Vector ra=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaAbierta", filtroExAuto);
                Vector rc=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada", filtroExAuto);
                Vector vf=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PVerdaderoFalso", filtroExAuto);
                Vector ct=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada", filtroCuest);
                Vector ftc=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla", filtroCuest);
                // Questionnaire multiple-choice questions are split by unaRespuesta into
                // single-answer and multiple-answer rows. Together om1 and omm cover every such
                // question with either value of the flag.
                Vector om1=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple", filtroCuest+" && unaRespuesta=="+true);
                Vector omm=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple", filtroCuest+" && unaRespuesta=="+false);
                // The subtotals are plain sums of the row counts. For example, 2+0+1+0+3+0+0+4
                // gives 10, and row 15 then adds the two subtotals.
                int cantExAuto=at.size()+cf.size()+ft.size()+nc.size()+om.size()+ra.size()+rc.size()+vf.size();
                int cantCuest=ct.size()+ftc.size()+om1.size()+omm.size();
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>01</td><td>"+TIPO_PREGUNTA.ASOCIACION_TERMINOS+"</td><td><center>"+at.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>02</td><td>"+TIPO_PREGUNTA.COMPLETAR_FRASE+"</td><td><center>"+cf.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>03</td><td>"+TIPO_PREGUNTA.FORMATO_TABLA+"</td><td><center>"+ft.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>04</td><td>"+TIPO_PREGUNTA.NUMERICA_CALCULADA+"</td><td><center>"+nc.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>05</td><td>"+TIPO_PREGUNTA.OPCION_MULTIPLE+"</td><td><center>"+om.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>06</td><td>"+TIPO_PREGUNTA.RESPUESTA_ABIERTA+"</td><td><center>"+ra.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>07</td><td>"+TIPO_PREGUNTA.RESPUESTA_CERRADA+"</td><td><center>"+rc.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>08</td><td>"+TIPO_PREGUNTA.VERDADERO_FALSO+"</td><td><center>"+vf.size()+"</center></td></tr>";
                // The yellow rows are totals. The numbering in the first column must stay in
                // sequence, because that hidden column drives the sort.
                html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' ><td>09</td><td>Total De Exámenes Autoexámenes</td><td><center>"+cantExAuto+"</center></td></tr>\n";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>10</td><td> Campo de texto</td><td><center>"+ct.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>11</td><td>"+TIPO_PREGUNTA.FORMATO_TABLA+" </td><td><center>"+ftc.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>12</td><td>"+TIPO_PREGUNTA.OPCION_MULTIPLE+" unica resp. </td><td><center>"+om1.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>13</td><td>"+TIPO_PREGUNTA.OPCION_MULTIPLE+" multiples res. </td><td><center>"+omm.size()+"</center></td></tr>";
                html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' ><td>14</td><td>Total De Cuestionarios</td><td><center>"+cantCuest+"</center></td></tr>\n";
                html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' ><td>15</td><td>Cantidad Total</td><td><center>"+(cantExAuto+cantCuest)+"</center></td></tr>\n";
                html+="  </tbody>\n";                        
               html+="   </table><br/>\n";              
            html+=" </li>\n";            
        } catch(Exception ee){
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_PreguntasEval");
        }
    return html;
    }

    
    /**
     * Returns only the table rows, one per exam in the classroom. The caller supplies the
     * surrounding table and its header. The hoy parameter is not read here.
     */
    public String getHTMLDatosDocente_Examenes(String nivel,Long idPers,Date hoy,Long idAula) throws Exception{
    String html="";
    try {       
                ControlExamen controlE=new ControlExamen(persistencia);
                Vector examenes=controlE.getExamenes(idAula);                                  
                for (int i = 0; i < examenes.size(); i++) {
                    Examen e=(Examen)examenes.elementAt(i);                    
                    html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";                            
                    html+="    <td>"+nivel+"</td>\n";                                                      
                    html+="    <td>"+escaparHtml(e.getNombre())+"</td>\n";                            
                    html+="    <td><div align=\"center\">"+Utils.getStrSqlDate(e.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(e.getFechaHoraFin())+"</div></td>\n";                            
                            // Creator cell: SI when the exam's owner is idPers, NO when another
                            // person owns it, and "No registra" when no owner is stored. The null
                            // check must come first, because getId() is called on the owner.
                            if(e.getPersona()!=null && e.getPersona().getId().equals(idPers)) html+="    <td><center> SI </center></td>\n";                                                         
                                    else if(e.getPersona()!=null) html+="    <td><center> NO </center></td>\n";                                                         
                                        else html+="    <td><center> No registra </center></td>\n";
                            // For manually graded exams the cell shows graded-by-this-user over
                            // all graded, for example 3/10. Automatically graded exams have no
                            // such count.
                            if (esCalificacionManualExamen(e)){                               
                                Vector exFinalizCalif=controlE.getExamenFinalizadoCorregidos(e.getId());
                                Vector exFinalizCalifUsr=controlE.getExamenFinalizadoCorregidosPorUsuario(e.getId(), idPers);
                                html+="    <td><center> "+exFinalizCalifUsr.size()+"/"+exFinalizCalif.size()+"</center> </td>\n";                                                         
                            }else html+="    <td><center> Calificación automática </center></td>\n";
                        
                    // The cell reads finals/partials, for example 12/3 means 12 final submissions
                    // and 3 partial ones.
                    int cantidadEntregas=controlE.cantidadEntregasFinales(e.getId());
                    int cantidadEntregasParciales=controlE.cantidadEntregasParciales(e.getId());                         
                    html+="    <td><center> "+cantidadEntregas+"/"+cantidadEntregasParciales+"</center></td>\n";                                                                                                                              
                    html+="  </tr>\n";
        }
    // On success the result is returned from inside the try. After an error the rows built before
    // the failure are returned instead.
    return html;
    }catch (Exception ee) {
    Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Examenes");
    }
    return html;
    }


    /**
     * Same row layout as the exam rows, without the grading column. Counts are final/partial
     * attempts of each self-exam.
     */
    public String getHTMLDatosDocente_Autoexamenes(String nivel,Long idPers,Date hoy,Long idAula) throws Exception{
    String html="";
    try {                 
                ControlAutoexamen controlA=new ControlAutoexamen(persistencia);                                                                                                                    
                Vector autoexam=controlA.getAutoexamenes(idAula);                                    
                for (int i = 0; i < autoexam.size(); i++) {
                    Autoexamen a=(Autoexamen)autoexam.elementAt(i);                                   
                    html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";                            
                    html+="   <td>"+nivel+"</td>\n";
                    html+="    <td>"+escaparHtml(a.getNombre())+"</td>\n";                             
                    html+="    <td><div align=\"center\">"+Utils.getStrSqlDate(a.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(a.getFechaHoraFin())+"&nbsp;hs. </div></td>\n";                            
                            if(a.getPersona()!=null && a.getPersona().getId().equals(idPers)) html+="    <td><center> SI </center></td>\n";
                                    else if(a.getPersona()!=null) html+="    <td><center> NO </center></td>\n";
                                        else html+="    <td><center> No registra </center></td>\n";                                                
                    int cantidadEntregas=controlA.cantidadRealizacionesFinales(a.getId());
                    int cantidadEntregasParciales=controlA.cantidadRealizacionesParciales(a.getId());                                                                                      
                    html+="    <td><center> "+cantidadEntregas+"/"+cantidadEntregasParciales+"</center></td>\n";                                            
                    html+="  </tr>\n";
        }
    return html;
    }catch (Exception ee) {
    Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Autoexamenes");
    }
    return html;
    }

    /**
     * One row per questionnaire in the classroom. When enCom is set, questionnaires created at
     * classroom level are counted only over the students of the commission.
     */
    public String getHTMLDatosDocente_Cuestionario(String nivel,Long idPers,Date hoy,Long idAula,boolean enCom) throws Exception{
    String html="";
    try {                                                            
                ControlCuestionario controlC=new ControlCuestionario(persistencia);                                                              
                ControlAula controlAula=new ControlAula(persistencia);
                Vector cuestionarios=controlC.getCuestionarios(idAula);                        
                for (int i = 0; i < cuestionarios.size(); i++) {
                    Cuestionario c=(Cuestionario)cuestionarios.elementAt(i);                             
                    String filtroAlumnos="";
                    // filtroAlumnos stays empty unless both conditions hold. An empty filter
                    // leaves the counts over every respondent.
                    if (enCom && c.isEnNivelAula()){
                        Vector alumnos=controlAula.getPersonasParticipanteComision(idAula, TIPO_USUARIOS.ALUMNO);
                        for (int j = 0; j < alumnos.size(); j++) {
                            Persona pers=(Persona)alumnos.elementAt(j);
                            // Builds an OR group of student ids appended to the count filters. For
                            // ids 5, 8 and 9 it yields " && (alumno.id==5 || alumno.id==8 ||
                            // alumno.id==9)". With no students no text is added, so the counts are
                            // not restricted.
                            if (j==0) filtroAlumnos+=" && (";
                            filtroAlumnos+="alumno.id=="+pers.getId();
                            if (j<alumnos.size()-1) filtroAlumnos+=" || ";
                                else if (j==alumnos.size()-1) filtroAlumnos+=")";
                        }
                    } 
                    html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";                                                                                                
                    html+="    <td>"+nivel+"</td>\n";                      
                    html+="    <td>"+escaparHtml(c.getNombre())+"</td>\n";                                                                
                    html+="    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+"&nbsp;hs. </div></td>\n";
                    if(c.getPersona()!=null && c.getPersona().getId().equals(idPers)) html+="    <td><center> SI </center></td>\n";                                                                                 
                            else if(c.getPersona()!=null) html+="    <td><center> NO </center></td>\n";                                                                                 
                                else html+="    <td><center> No registra </center></td>\n";                                                                                 
                    // The same filter is passed to all three counts, so they cover the same set of
                    // students.
                    int cantidadEntregas=controlC.cantCuestionario(c.getId(),filtroAlumnos);                                                 
                    int cantidadEntregasParciales=controlC.cantCuestionarioVisualizados(c.getId(),filtroAlumnos);
                    int cantidadCancelados=controlC.cantCuestionariosCancelados(c.getId(),filtroAlumnos);                       
                    // The displayed order is submitted/cancelled/viewed. This differs from the
                    // order the variables are declared in, so keep it in step with the column
                    // header.
                    html+="    <td> <center>"+cantidadEntregas+"/"+cantidadCancelados+"/"+cantidadEntregasParciales+"</center></td>\n";                                                                                 
                    html+="  </tr>\n";
        }
    return html;
    }catch (Exception ee) {
    Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Cuestionario");
    }
    return html;
    }


    /**
     * Replaces the five HTML-significant characters with entities, for example "a<b & 'c'" becomes
     * "a&lt;b &amp; &#39;c&#39;". The text is processed one character at a time, so an existing
     * "&amp;" becomes "&amp;amp;" rather than being skipped. A null input returns null, which
     * string concatenation writes as the text "null".
     */
    private String escaparHtml(String texto){
        if (texto==null) return null;
        StringBuilder sb=new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char ch=texto.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Wraps the table plugin with fixed settings. orden is the index of the initial sort column,
     * and ocultarOrden hides that column. The root path of the current page is passed on for the
     * plugin's resources.
     */
    private String getHTMLScriptTabla(String idTabla,int orden,boolean ocultarOrden,String[] columnas){
        String html="";   
        html+=jQueryUIPluginsTablas.getHTMLScriptTabla(idTabla, false, false, 
                                                       ocultarOrden, columnas, orden, "",true, true, false, pagina.getPathRaiz(),
                                                       false,false, false, false, false, false, false, "",
                                                       false, "", false, "");                
        return html;
    }
    
    /**
     * True when the classroom or commission has at least one tool whose resource type name equals
     * nombreHerram. Any error is reported and answered as false.
     */
    public boolean existeHerramientaAula(String nombreHerram,Long idAulaCom) throws Exception{
        try{                        
            Vector herramientas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta","aula.id=="+idAulaCom+" &&  tipoRecurso.nombre==\""+nombreHerram+"\"");            
            if (herramientas.size()>0) return true;
            else return false;
        }catch(Exception ex){
            Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "existeHerramientaAula");
            return false;
        }
    }
    
    /**
     * Collects the activity rows of every commission and group into one table, with commission
     * rows before group rows.
     */
    public String getHTMLDatosDocente_Actividades(Vector comisiones,Vector grupos,Persona persona,Long idAula) throws Exception{
        String html="";
        try{
            String htmlActCom="";
            String htmlActGrup="";            
            for (int m = 0; m < comisiones.size(); m++) {
                Comision com=(Comision)comisiones.elementAt(m);                                
                htmlActCom+=getHTMLDatosDocente_ActividadesComision(com,persona,idAula);
                // For each commission the group activities are requested with a null group, so
                // commission-level group activities are included as well as those of the explicit
                // groups below.
                htmlActGrup+=getHTMLDatosDocente_ActividadesGrupales(com,null,persona,idAula);                                                
            }            
            for (int j = 0; j < grupos.size(); j++) {
                Grupo gr=(Grupo)grupos.elementAt(j);                
                htmlActGrup+=getHTMLDatosDocente_ActividadesGrupales(null,gr,persona,idAula);                                
            }
            // The table is emitted only when at least one commission row exists. If there are
            // none, any group rows gathered above are not output.
            if(htmlActCom.compareTo("")!=0){
                html+=" <li><h4><b>Actividades</b></h4>";
                // The table is sorted on column 0 (Nivel), which stays visible, and no column
                // names are passed to the plugin.
                html+=getHTMLScriptTabla("AlumnoActividadesComision", 0, false, new String[0]);                                                            
                html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoActividadesComision\" width=\"100%\">\n";
                    html+="  <thead>\n";                                       
                    html+="   <tr> <th>Nivel</th> <th>Actividad</th> <th>Plazo</th> <th>Creado por el usuario</th> <th>Enviados/Total</th><th>Calificados por el usuario/Calificados</th> <th>Devolución por el usuario/Devolución</th> </tr>";                          
                    html+="  </thead>\n";
                    html+="  <tbody>\n";                    
                    html+=htmlActCom;                    
                    html+=htmlActGrup;                    
                html+="  </tbody>\n";                        
                html+="   </table><br/>\n";              
                html+=" </li>\n";
            }                                    
        } catch(Exception ee){
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Actividades");
        }
    return html;
    }       
}
