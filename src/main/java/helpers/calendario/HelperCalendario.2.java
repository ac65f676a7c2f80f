package helpers.calendario;
import cliente.pagina.contenido.ContenidoEditorCK;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_PUBLICACION;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import persistencia.dominio.Calendario;
import persistencia.dominio.EventoRepeticion;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;
import server.comunicacion.ControlComunicacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;

public class HelperCalendario extends Helper {
  
  public String generarHtmlAgregarModificarEvento(Long idTexto) throws Exception{
    String html = "";
    try{
      Texto texto = null;
      String accion = ACCIONES_A_REALIZAR.AGREGAR;
      String alcance = "Personales";
      boolean disabled = false;
      String actualizarFechaInicioAlCrear = "";
      if(idTexto != null){
        ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
        texto = controlComunicacion.getTexto(idTexto);
        accion = ACCIONES_A_REALIZAR.MODIFICAR;
        if(texto.getComunicacion() == null){
          alcance = null;
        }else{
          alcance = texto.getComunicacion().getId().toString();
        }
        disabled = true;
      }else{
        texto = new Texto();
        String fechaAprox = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO);
        texto.setFecha(new Timestamp(new Date().getTime()));
        texto.setFechaEvento(new Timestamp(new Date().getTime()));
        if(fechaAprox != null){
          String dia = fechaAprox.substring(0,2);
          String mes = fechaAprox.substring(3,5);
          String anio = fechaAprox.substring(6,10);
          String hora = fechaAprox.substring(10,fechaAprox.length())+":00";
          texto.setFechaEvento(Utils.getTimestamp(dia,mes,anio,hora));
        }

        String fechaAproxFin = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO);
        if(fechaAproxFin != null){
          String dia = fechaAproxFin.substring(0,2);
          String mes = fechaAproxFin.substring(3,5);
          String anio = fechaAproxFin.substring(6,10);
          String hora = fechaAproxFin.substring(10,fechaAproxFin.length())+":00";
          texto.setFechaFinEvento(Utils.getTimestamp(dia,mes,anio,hora));
        }        
        
        texto.setTitulo("");
        texto.setContenido("");
        texto.setGenerarAlerta(true);
        actualizarFechaInicioAlCrear = "onchange=\"actualizarFechaInicioEvRep()\"";
      }
      ContenidoCalendario contenidoCalendario = new ContenidoCalendario(pagina);
      html += "<a name=\"agEvento\" id=\"agEvento\"></a>";
      html += "<form name=\"editor\" id=\"editor\" enctype=\"multipart/form-data\" method=\"post\" action=\""+contenidoCalendario.getPathNombrePagina()+"\"  >\n";
      html += TagsHTML.inputHidden("Accion", "", accion);
      if(idTexto != null){
        html += TagsHTML.inputHidden("idTexto", "", String.valueOf(idTexto));
      }
      String nombrepagina = pagina.getPathPaginas();
      html += "       <fieldset>\n";
      html += "          <legend>"+accion+" Evento</legend>";

      Timestamp fecha =texto.getFecha();
      if(texto.getComunicacion() instanceof Calendario){
        fecha = texto.getFechaEvento();
      }
      
      String fecIni = Utils.getStrSqlDate(texto.getFechaEvento());
      String horaIni = Utils.getHoraTimestamp(texto.getFechaEvento());
      String fechaIniDef = fecIni+" "+horaIni;
      
      boolean mostrarInfo = false;
      if(idTexto != null){
        if( texto.getEventoRepeticion() != null &&
          (texto.getEventoRepeticion().getTipoRepeticion().compareTo("Semana") == 0 ||
           texto.getEventoRepeticion().getTipoRepeticion().compareTo("Dia") == 0 )
          ){
         mostrarInfo = true;
        }
      }
      html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO, texto.getFechaEvento(),null,null);
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              mostrarInfo,
              "","La modificaci\u00f3n de la fecha se efectuar\u00e1 sobre el evento actual",
              "<span id=\"msjFechaIni\">Fecha del evento</span>",PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO,
              "            <input type=\"text\" name=\""+PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO+"\" id=\""+PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO+"\" value=\""+fechaIniDef+"\" "+actualizarFechaInicioAlCrear+">\n",
              false,false, ""
              );
      String displayPAutom = "none";
      String htmlCheck = "";
      if(texto.getFechaFinEvento() != null){
        displayPAutom = "block";
        htmlCheck += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.EVENTO_CON_PLAZO, "", "verdadero",
                "", "", "mostrarDatosEvento();", "", true, "", false,"Si");
      }else{
        Timestamp fechaFin = texto.getFechaEvento();
        fechaFin.setHours(23);
        fechaFin.setMinutes(59);
        texto.setFechaFinEvento(fechaFin);
        htmlCheck += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.EVENTO_CON_PLAZO, "", "verdadero",
                "", "", "mostrarDatosEvento();", "", false, "", false,"Si");
      }
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              true,"",
              "El evento puede durar por una fecha o se puede establecer por un periodo determinado",
              "Establecer Plazo",PARAMETROS_PAGINAS.EVENTO_CON_PLAZO,
              htmlCheck,
              false,false,""
              );

      String fecFin = Utils.getStrSqlDate(texto.getFechaFinEvento());
      String horaFin = Utils.getHoraTimestamp(texto.getFechaFinEvento());
      String fechaFinDef = fecFin+" "+horaFin;
      html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO, texto.getFechaFinEvento(),null,null);
      html += "    <div style=\"display:"+displayPAutom+"\" id=\"fechaFinEv\" >";
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              mostrarInfo,
              "","La modificaci\u00f3n del plazo se efectuar\u00e1 sobre los eventos seleccionados",
              "Fecha y Hora de Fin",PARAMETROS_PAGINAS.FECHA_FIN_EVENTO,
              "            <input type=\"text\" name=\""+PARAMETROS_PAGINAS.FECHA_FIN_EVENTO+"\" id=\""+PARAMETROS_PAGINAS.FECHA_FIN_EVENTO+"\" value=\""+fechaFinDef+"\">\n",
              false,false, ""
              );

      html += "</div>";

      boolean multiple = false;
      if(idTexto == null){
        html += "<script type=\"text/javascript\">\n";
        html += "$(document).ready( function() {\n";
        html += "$('#"+PARAMETROS_PAGINAS.DATOS_AULA+"').bsMultiSelect();";
        html += "});\n";
        html += "</script>\n";
        multiple = true;
      }

      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              mostrarInfo,
               "", "Seleccione las aulas en donde desea crear el evento", "Alcance",
              PARAMETROS_PAGINAS.DATOS_AULA, getHTMLSelectAlcanceEvento(accion,alcance,multiple),
              false,false, ""
              );


      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Titulo","TituloTexto",
              TagsHTML.inputTextEvento("titulo", "TituloTexto", texto.getTitulo().replaceAll("\"", "&quot;"), "", "", "","foco_editor();","", "", "T&iacute;tulo",true, "",false,false),
              false,false, ""
              );
      html += CKEditor.generarHTMLCKEditor("ContenidoTexto","editorCKE",texto.getContenido(),pagina.getPathJavaScript(),640,15,pagina.getPathRaiz(),nombrepagina,pagina.getIdPersona(),pagina.getIdAula(),true);
      if(texto.getArchivo() == null){
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Archivo", "uploadfile",
                TagsHTML.inputFile("uploadfile", "","", "", "",false,false,false),
                false,false,""
                );
      }else{
        String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+"/"+texto.getArchivo().getNombre(),  texto.getArchivo().getNombre());
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Modificar archivo", "uploadfile",
                TagsHTML.inputFile("uploadfile", "","",
                "", "alert('Si adjunta un nuevo archivo y luego presiona modificar se reemplazar\u00e1 el adjunto anterior por el nuevo.' );",
                false,false,false)+
                "<div id=\""+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"\">"+
                TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO, "", "NO")+
                htmlEnlace+
                UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.ELIMINAR, "", "eliminarAdjunto('"+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"','"+PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO+
                "');alert('Para confirmar la eliminaci\u00f3n del archivo debe guardar los cambios presionando modificar.');")+"\n"+
                "</div>",
                false,false,""
                );
      }
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Generar alerta autom\u00e1ticamente",PARAMETROS_PAGINAS.GENERAR_ALERTA,
              TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.GENERAR_ALERTA,"", "verdadero", "", "", "", "",texto.isGenerarAlerta(), "", false, "Si"),
              false,false,""
              );

      boolean checkNunca = true;
      boolean checkDia = false;
      boolean checkSem = false;
      boolean checkMes =  false;
      boolean checkDom = false;
      boolean checkLun = false;
      boolean checkMar = false;
      boolean checkMie = false;
      boolean checkJue = false;
      boolean checkVie = false;
      boolean checkSab = false;

      String displayEvRep = "none";
      String displayEvSem = "none";

      boolean readonlyXRep = false;
      boolean readonlyFinLim = true;

      int repiteCada = 1;

      boolean checkFinFecha = false;
      boolean checkXRep = true;
      String cantRep = "";

      Date date = new Date();
      String  fechaFinRep = "31/12/"+(date.getYear()+1900);
      date.setDate(31); date.setMonth(11); date.setYear(date.getYear()+1);
      String label = "";
      String fecIniEv = Utils.getStrSqlDate(texto.getFechaEvento());
      
      if(texto.getEventoRepeticion() != null){
        checkNunca = false;
        displayEvRep = "block";
        EventoRepeticion evRep = texto.getEventoRepeticion();
        if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA) == 0){
         checkDia = true;
         label = "d&iacute;as";
         
        }
        if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA) == 0){
          checkSem = true;
          displayEvSem = "block";
          label = "semanas";
        }
        if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES) == 0){
          checkMes =  true;
          label = "meses";
        }
        if(evRep.isRepDom() == true){
          checkDom = true;
        }
        if(evRep.isRepLun() == true){
          checkLun = true;
        }
        if(evRep.isRepMar() == true){
          checkMar = true;
        }
        if(evRep.isRepMie() == true){
          checkMie = true;
        }
        if(evRep.isRepJue() == true){
          checkJue = true;
        }
        if(evRep.isRepVie() == true){
          checkVie = true;
        }
        if(evRep.isRepSab() == true){
          checkSab = true;
        }
        if(evRep.getTipoFinalizacion().compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES) == 0){
          checkXRep = true;
          checkFinFecha = false;
          readonlyXRep = false;
          readonlyFinLim = true;
          cantRep = String.valueOf(evRep.getCantRepeticiones());
        }
        if(evRep.getTipoFinalizacion().compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA) == 0){
          checkFinFecha = true;
          checkXRep = false;
          readonlyFinLim = false;
          readonlyXRep = true;
          fechaFinRep = Utils.getStrSqlDate(evRep.getFechaLimite())+" "+Utils.getHoraTimestamp(evRep.getFechaLimite());
        }
        repiteCada = evRep.getRepiteCada();
        fecIniEv = Utils.getStrSqlDate(evRep.getFechaInicio());
      }else{
        cantRep = "10";
        int diaS = texto.getFechaEvento().getDay();
        
        if(diaS == 0){ checkDom = true; }
        if(diaS == 1){ checkLun = true; }
        if(diaS == 2){ checkMar = true; }
        if(diaS == 3){ checkMie = true; }
        if(diaS == 4){ checkJue = true; }
        if(diaS == 5){ checkVie = true; } 
        if(diaS == 6){ checkSab = true; }        
      }
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir",PARAMETROS_PAGINAS.TIPO_REPETICION,
              UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales(
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA, "", "", "mostrarDatosEventoRepeticion('nunca');actualizarMsj();", "",checkNunca , false,"",disabled,"Nunca"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA, "", "", "mostrarDatosEventoRepeticion('dias');actualizarMsj();", "",checkDia , false,"",disabled,"Diariamente"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA, "", "", "mostrarDatosEventoRepeticion('semanas');actualizarMsj();", "",checkSem , false,"",disabled,"Semanalmente"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES, "","","mostrarDatosEventoRepeticion('meses');actualizarMsj();", "", checkMes ,false,"",disabled,"Mensualmente")
              ),
              false,false,""
             );

      html += "  <div id=\"datosEventoRepeticion\" style=\"display:"+displayEvRep+"\">\n";

      String htmlRepDias ="        <select name=\""+PARAMETROS_PAGINAS.REPITE_CADA+"\" id=\""+PARAMETROS_PAGINAS.REPITE_CADA+"\" class=\"cargaInput\" style=\"width:50px;\" "+
              "onChange=\"actualizarMsj();\"  "+disabled+" >";
      for(int i=1;i<31;i++){
        htmlRepDias += UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(i), String.valueOf(i), (i==repiteCada));
      }
      htmlRepDias += "             </select>&nbsp;<label id=\"nombreRep\"></label>";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repite cada",PARAMETROS_PAGINAS.REPITE_CADA,
              htmlRepDias,
              false,false,""
             );
      html += "<div id=\"EventoRepSem\" style=\"display:"+displayEvSem+"\">\n";
      String htmlDias = "";
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_DOM,"", "true", "", "", "actualizarMsj();", "Domingo",  checkDom,"display:inline-block;width:13%",disabled,"D");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_LUN,"", "true", "", "", "actualizarMsj();", "Lunes", checkLun ,"display:inline-block;width:13%",disabled,"L");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MAR,"", "true", "", "", "actualizarMsj();", "Martes", checkMar,"display:inline-block;width:13%",disabled,"M");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MIE,"", "true", "", "", "actualizarMsj();", "Miercoles", checkMie,"display:inline-block;width:13%",disabled,"M");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_JUE,"", "true", "", "", "actualizarMsj();", "Jueves",  checkJue,"display:inline-block;width:13%",disabled,"J");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_VIE,"", "true", "", "", "actualizarMsj();", "Viernes", checkVie,"display:inline-block;width:13%",disabled,"V");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_SAB,"", "true", "", "", "actualizarMsj();", "Sabado", checkSab,"display:inline-block;width:13%",disabled,"S");
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir el","",
              htmlDias,
              false,false,""
             );
      html += "</div>";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Empieza el",PARAMETROS_PAGINAS.FECHA_INICIO_REP,
              "<input name=\""+PARAMETROS_PAGINAS.FECHA_INICIO_REP+"\" id=\""+PARAMETROS_PAGINAS.FECHA_INICIO_REP+"\" type=\"text\" class=\"cargaInput\""+
                           " style=\"width:120px;\" value=\""+fecIniEv+"\" readonly "+disabled+"/>",
             false,false,""
            );
      html += jQueryUIPlugins.getHTMLScriptFechaSinBoton(PARAMETROS_PAGINAS.FECHA_LIMITE_REP,texto.getFechaEvento(),date);
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Finaliza",PARAMETROS_PAGINAS.TIPO_FINALIZACION,
              UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
                 TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_FINALIZACION,"", TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES, "", "", "habilitarFinalizacionRepeticion('"+TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES+"');actualizarMsj();", "",checkXRep , false,"",disabled," Despues de&nbsp;"+
                    TagsHTML.inputTextEvento(PARAMETROS_PAGINAS.CANTIDAD_REPETICIONES, "", cantRep, "", "actualizarMsj();", "", "", "", "", "", false, "width:50px;", (disabled || readonlyXRep), false)+"&nbsp;repeticiones"),
                 TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_FINALIZACION,"", TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA, "", "", "habilitarFinalizacionRepeticion('"+TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA+"');actualizarMsj();", "",checkFinFecha , false,"",disabled," El&nbsp; "+
                    TagsHTML.inputTextEvento(PARAMETROS_PAGINAS.FECHA_LIMITE_REP, "", fechaFinRep, "", "actualizarMsj();", "", "", "", "", "", false, "width:120px;", (disabled || readonlyFinLim), false))
              ),
             false,false,""
            );
      if(texto.getEventoRepeticion() != null){html +="  <script> document.getElementById('nombreRep').innerHTML='"+label+"';"+"actualizarMsj(); </script>\n";}
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Resumen","","<div id=\"infoRepeticion\"></div>",
              false,false,""
             );
      html += "  </div>\n";
      html += "  </td></tr>\n";
      boolean marcadoBorrador = false;
      String tipoPublc = TIPO_PUBLICACION.SIEMPRE;
      String displayFeIni = "none";
      String displayFeFin = "none";

      String fecIniP = "";
      String fecFinP = "";
      Timestamp inicio = null, fin = null;

      if(texto.getPublicacion() != null){
        Publicacion publicacion = texto.getPublicacion();
        marcadoBorrador = publicacion.isBorrador();
        tipoPublc = publicacion.getTipoPublicacion();
        if(tipoPublc.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0){
          displayFeIni = "block";
          displayFeFin = "block";
        }else if(tipoPublc.compareTo(TIPO_PUBLICACION.DESDE_FECHA) == 0){
          displayFeIni = "block";
        }else if(tipoPublc.compareTo(TIPO_PUBLICACION.HASTA_FECHA) == 0){
          displayFeFin =  "block";
        }
        if(publicacion.getFechaApertura() != null){
          fecIniP = Utils.getStrSqlDate(publicacion.getFechaApertura())+" "+Utils.getHoraTimestamp(publicacion.getFechaApertura());
          inicio = publicacion.getFechaApertura();
        }
        if(publicacion.getFechaCierre() != null){
          fecFinP = Utils.getStrSqlDate(publicacion.getFechaCierre())+" "+Utils.getHoraTimestamp(publicacion.getFechaCierre());
          fin = publicacion.getFechaCierre();
        }
      }
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              true,"","Permite indicar si va a ser visualizado por los alumnos. El estado borrador, no permite su vizualizaci\u00f3n.","Visualizaci\u00f3n", PARAMETROS_PAGINAS.VISUALIZACION,
              UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION,"", "borrador", "", "", "", "", marcadoBorrador , false,"",false,"Borrador"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION,"", "publico", "", "", "", "", !marcadoBorrador , false,"",false,"P\u00fablico")
              ),
              false,false,""
              );
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              true,"","Permite indicar en que plazo de tiempo va a ser visualizado cuando sea p\u00fablico.","Tipo de visualizaci\u00f3n", "tipoVisualizacion",
              TagsHTML.inputSelect("tipoVisualizacion","","", "mostrarFechasCompletar()", "","",true,"",false,
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.SIEMPRE, TIPO_PUBLICACION.TEXTO_SIEMPRE, (tipoPublc.compareTo(TIPO_PUBLICACION.SIEMPRE) == 0))+
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.FECHAS_INICIO_FIN, TIPO_PUBLICACION.TEXTO_FECHAS_INICIO_FIN, (tipoPublc.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0))+
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.DESDE_FECHA, TIPO_PUBLICACION.TEXTO_DESDE_FECHA, (tipoPublc.compareTo(TIPO_PUBLICACION.DESDE_FECHA) == 0))+
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.HASTA_FECHA, TIPO_PUBLICACION.TEXTO_HASTA_FECHA, (tipoPublc.compareTo(TIPO_PUBLICACION.HASTA_FECHA) == 0))
              ),
              false,false, ""
              );
      html +=jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_DESDE,inicio,null,null);
      html +=jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_HASTA,fin,null,null);
      html +="  <div style=\"display:"+displayFeIni+"\" id=\"divFechaInicio\" >";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Disponible desde",PARAMETROS_PAGINAS.FECHA_DESDE,
               TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FECHA_DESDE, "", fecIniP, false, false, false),
              true,false,""
             );
      html += "  </div>\n";
      html += "  <div style=\"display:"+displayFeFin+"\" id=\"divFechaFin\" >";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Disponible hasta",PARAMETROS_PAGINAS.FECHA_HASTA,
             TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FECHA_HASTA, "", fecFinP, false, false, false),
             true,false,""
            );
      html += "  </div>\n";

      html +=TagsHTML.inputHidden("tituloprevio", "", "");
      html +=TagsHTML.inputHidden("contenidoprevio", "", "");
      html +="<br/>";
      ContenidoEditorCK contenidoEditorCK = new ContenidoEditorCK(pagina);
      html +=UtilsGetHtmlResponsivo.getRefVistaPrevia("", "vistaPreliminar('"+contenidoEditorCK.getPathNombrePagina()+"','CALENDARIO')");
      html += "  <div style=\"text-align:right\">\n";
      if(idTexto != null ){
        if(texto.getTipoEvento() == null || texto.getTipoEvento().compareTo(TIPO_EVENTO.PERSONALES) == 0){
          String href = contenidoCalendario.getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+"idTexto"+"="+idTexto+
            "&"+"Mes"+"="+Utils.mes(texto.getFechaEvento())+"&"+"Anio"+"="+Utils.anio(texto.getFechaEvento());
          html += UtilsGetHtmlResponsivo.getRefEliminar("","abrirModalEliminar("+(texto.getEventoRepeticion() != null)+",'EdicionEvento','"+href+"','')");
        }
      }
      html += "  </div>\n";
      String onClickAgregar = "onclick=\"verificandoEventoAgregar('T&iacute;tulo','','"+contenidoCalendario.getPathNombrePagina()+"',this.form)\"";
      if(idTexto != null){
        if(texto.getEventoRepeticion() != null){
          onClickAgregar = "onclick=\"abrirModalModificar('T&iacute;tulo','"+contenidoCalendario.getPathNombrePagina()+"')\";\"";
        }
      }
      html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
        "<input name=\"cancelarComunicacion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\"  id=\"cancelarComunicacion\" value=\"Cancelar\""+
        " onclick=\"cancelarEvento()\" style='width:50%' /><br/><br/>",
        "<input name=\"agregarComunicacion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\"  id=\"agregarComunicacion\" value=\""+accion+" Evento\""+
        " "+onClickAgregar+" style='width:50%'/>");
      html +=" ";
      html +="</div>";
      html +="       </fieldset>\n";
      html +="    </form>\n";
      String contenidoModalModificar = TagsHTML.inputHidden("modif_valorDefTit", "", "");
      contenidoModalModificar += TagsHTML.inputHidden("modif_pag", "", "");
      contenidoModalModificar += "Seleccione la opci&oacute;n de acuerdo a los eventos que desea modificar<br/><br/>";
      contenidoModalModificar += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_uno\" id=\"elim_uno\" value=\"Solo este evento\" onclick=\"modificarEventoRepeticion('EsteEvento');\" /> Todos los otros eventos de la serie permanecer\u00e1n igual.<br/><br/>";
      contenidoModalModificar += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_prox\" id=\"elim_prox\" value=\"Todos los siguientes\"  onclick=\"modificarEventoRepeticion('ProxEvento');\" /> Se cambiar\u00e1n este y todos los eventos siguientes. <br/><br/>";
      contenidoModalModificar += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_todos\" id=\"elim_todos\" value=\"Todos los eventos de la serie\" onclick=\"modificarEventoRepeticion('TodosEventos');\" /> Se cambiar\u00e1n todos los eventos de la serie.<br/><br/>";
      html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Datos_Modificacion", 70, "Modificar Evento Peri&oacute;dico", contenidoModalModificar);
    }catch(Exception ee){
      Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHtmlAgregarModificarEvento");
    }
    return html;
  }
  
}
