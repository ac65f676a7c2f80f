package helpers.actividades;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;

import server.actividades.ControlActividades;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.js.jQueryUIPluginsTablas;

public class HelperActividades extends Helper{
	protected ControlActividades controlActividades;

  /**
   * <p> Genera la tabla de actividades individuales a modificar o borrar </p>
   */
  public String generarHTMLTablaActividadesIndividualesAModificarBorrar() throws Exception{
    String html = "";
    try{
      ControlActividades controlActividades = new ControlActividades( persistencia );
      // Obtengo las actividades desde un grupo, una comision o el aula
      Enumeration enumeration = null;
      if (pagina instanceof PaginaGrupo)
        enumeration = controlActividades.getActividadesGrupales( pagina.getIdGrupo(), null, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL, true).elements();
      else if (pagina instanceof PaginaComision)
        enumeration = controlActividades.getActividades( pagina.getIdComision(), null, null, null, true).elements();
      else
        enumeration = controlActividades.getActividades( pagina.getIdAula(), null, null, null, true).elements();
      if( enumeration!= null && enumeration.hasMoreElements() ){
        html += "    <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+
                  "Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"editarAI\" id=\"editarAI\">\n";
        html += "       <fieldset>\n";
        html += "     <legend>Borrar y modificar actividades individuales de los "+ pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) +" de la comisi&oacute;n</legend>\n";
        html += "<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Actividades en Borrador</label></li>\n</ul>\n";
        String[] columnas = new String[]{ "T&iacute;tulo", "Fecha y hora", "Cantidad de entregas" };
        String htmlOrdenTipo = " { \"type\": \"date-euro\", targets: 2 }";
        html += jQueryUIPluginsTablas.getHTMLScriptTabla( "actIndivModElim", true, true, true,
                      columnas, 2, htmlOrdenTipo, false, true, false, pagina.getPathRaiz(), true, true, true, true, true, false, true, 
                      jQueryUIPluginsTablas.accionJSModificar( pagina.getVistaContenido().getPathNombrePagina()+"&"+"idActividad"+"=" , "", ""),
                        true, jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("editarAI", "borrado"),false,"" );
        html +="     <table id=\"actIndivModElim\"  class='"+ ESTILOS_CSS.TABLAS +"' cellspacing='0' width='100%' > \n";
        html +="        <thead>\n";
        html +="        <tr>\n";
        html +="         <th >idObj</th>\n";
        html +="         <th >T&iacute;tulo</th>\n";
        html +="         <th >Fecha y hora</th>\n";
        html +="         <th >Cantidad de entregas</th>\n";
        html +="        </tr>\n";
        html +="        </thead>\n";
        html +="        <tbody>\n";

        Actividad actividad;
        Vector idActividades = new Vector();
        AulaCompuesta aula = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", pagina.getIdAula());
        while( enumeration.hasMoreElements() ){
          actividad = (Actividad)enumeration.nextElement();
          idActividades.addElement( actividad.getId() );
          String estiloFila = ESTILOS_CSS.FILA_TABLA_DEFECTO;
          if( actividad.getPublicacion().isBorrador() )
            estiloFila = ESTILOS_CSS.FILA_TABLA_GRIS;
          html +="      <tr class='"+estiloFila+"' >\n";
          html +="       <td>"+ actividad.getId() +"</td>\n";
          html +="       <td>"+ actividad.getDescripcion() +"\n";
          html += generarHTMLEnlaceAdjuntosDeActividad( actividad, true );
          html += "        </td>\n";
          html +="       <td>"+ Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre())+" "+ Utils.getHoraTimestamp(actividad.getPublicacion().getFechaCierre()) +"</td>\n";
          Vector trabajosRecibidos = controlActividades.getTrabajosRecibidos(  pagina.getIdAula() , pagina.getIdComision() , pagina.getIdGrupo(), String.valueOf(actividad.getId()) , TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL );
          String enlaceATrabajos = "";
          if( trabajosRecibidos.size()>0 ){
            ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad = new ContenidoRecibirYEvaluarActividad( pagina );
            String pathPag = contenidoRecibirYEvaluarActividad.getPathNombrePagina();
            if( pagina instanceof PaginaGrupo )
              pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL );
            else if( pagina instanceof PaginaComision ){
              String tipoAct = ""; 
              if (actividad.getParaQuien()==null)
                tipoAct = "Actividades alumnos";
              else if (actividad.getParaQuien().startsWith("Algunos grupos:"))
                tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES;
              else if (actividad.getParaQuien().startsWith("Todos los grupos"))
                tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES;
              else if (actividad.getParaQuien().startsWith("Comisi\u00f3n"))
                tipoAct = "Actividades alumnos";
              else if (actividad.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n")==0)
                tipoAct = "Actividades alumnos";
              pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR, tipoAct);
            }
            pathPag = UtilsGenerarHtml.agregarParametroUrl( pathPag, "idActividad", actividad.getId() );
            enlaceATrabajos += "<a href=\""+ pathPag +"\">Ver Trabajos</a>\n";
          }
          html +="       <td><center>"+ trabajosRecibidos.size() +" "+ enlaceATrabajos +"</center></td>\n";
          html +="      </tr>\n";
        }
        html +="        </tbody>\n";
        html +="     </table>\n";
        html +="   </fieldset><br/>\n";
        pagina.getSession().setAttribute("IdsActividadesIndividuales", idActividades);
        html +="  </form>\n";
      }
    }//try
    catch(Exception ee){
      Utils.generarExcepcion( ee , this.getClass().getSimpleName()+".java" , "generarHTMLTablaActividadesIndividualesAModificarBorrar");
    }
     return html;
  }

  /**
   * <p> Saca las comillas </p>
   */
  public String eliminandoComillas(String string){
    if (string == null) return null;
    String stringRetorno = "";
    char c;
    int len = string.length();
    for (int i = 0; i < len; i++) {
        c = string.charAt(i);
        if (c=='"'||c=='\'')
          continue;
        stringRetorno += string.charAt(i);
    }
    return stringRetorno;
  }

  /**
   * <p> Agrega o modifica una nueva actividad </p>
   */
  public String agregarModificarActividad() throws Exception{
    String html = "";  
    try{     
      Long idAula = null;
      String titulo = pagina.getParameter("TituloActividad");
      //-------------------- Verifico titulo de la actividad
      titulo = eliminandoComillas(titulo);
      String tipoCalificacion = pagina.getParameter("TipoCalificacion");
      String alcanceActividad = pagina.getParameter("TipoAula");
      String idTipoActividad = pagina.getParameter("TipoActividad");
      String idActividad = pagina.getParameter("idActividad");
      //-------------------- Verifico la calificacion aprobatoria
      String tipoCalif = "";    
      Long idNotaNum = null;
      Vector idsNotasCual = new Vector();
      String notaAprobar = pagina.getParameter("notaAprobarN");//Numerica
      String[] notasAprobar = pagina.getParameterValues("notasAprobarC");//Cualitativa
      if (notaAprobar != null){ 
        tipoCalif = "Numerica";
        if (notaAprobar.compareTo("")!=0)
          idNotaNum = new Long(notaAprobar);
      }
      else if (notasAprobar != null){ 
        tipoCalif = "Cualitativa";            
        for (int i = 0; i < notasAprobar.length; i++){
          if (notasAprobar[i].compareTo("")!=0)
            idsNotasCual.add(new Long(notasAprobar[i]));
        }
      }
      String pathCarpetaActividades = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
      // ------------------ Verificar si genera evento automatico
      String generarEvento = pagina.getParameter( PARAMETROS_PAGINAS.GENERAR_EVENTO );
      boolean genEvento = false;
      if( generarEvento == null ) 
        genEvento = false;
      else if( generarEvento.compareTo("verdadero")==0 )
        genEvento = true;
      // ------------------ Obtener la Fecha y hora de entrega
      String inicio = pagina.getParameter("inicio");
      String fin = pagina.getParameter("fin");
      //Formateo las fechas de inicio y fin
      int ult = inicio.lastIndexOf("/");
      String fInicio = inicio.substring(ult+1, ult+5) + "-" + Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
      int esp = inicio.indexOf(" ");
      String horaInicio = inicio.substring(esp+1, inicio.length());
      Timestamp fechaInicio = Timestamp.valueOf( fInicio + " " + horaInicio + ":00.0");
      int ult2 = fin.lastIndexOf("/");
      String fFin = fin.substring(ult2+1, ult2+5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);
      int esp2 = fin.indexOf(" ");
      String horaFin = fin.substring(esp2+1, fin.length());
      Timestamp fechaFin = Timestamp.valueOf( fFin + " " + horaFin + ":00.0");        
      String tipoVisualizacion = pagina.getParameter("tipoVisualizacion");
      boolean borrador = false;
      if (tipoVisualizacion.compareTo("borrador")==0)
        borrador = true;
      // ------------------- Extraigo la descripcion adicional
      String detallesAdic = pagina.getParameter( PARAMETROS_PAGINAS.DETALLES_ADIC_ACT );
      String[] idIntegrantesParaActividad = null;
      String[] idGruposDeLaActividad = null;
      if( pagina instanceof PaginaGrupo )
        // se crea una actividad para un grupo (solo para un grupo)
        idIntegrantesParaActividad = pagina.getParameterValues( PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DEL_GRUPO );
      else{// pagina Curso o Comision
        idGruposDeLaActividad = pagina.getParameterValues( PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD );
        idIntegrantesParaActividad = pagina.getParameterValues( PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DE_LA_COMISION );
      }
      /* aqui se determina de acuerdo a los parametros recibidos de que tipo es la actividad a crear
        Si el tipo es grupal, individual o grupal e individual */
      String quienEntregaActividad = pagina.getParameter( PARAMETROS_PAGINAS.QUIEN_ENTREGA_ACTIVIDAD );
      // vector que guarda los archivos subidos
      Vector archivosMulti = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems, null, "uploadfile", pagina.getIdPersona() );
      String nivel = TIPO_AULAS.CURSO;
      if( pagina instanceof PaginaGrupo ){
        idAula = pagina.getIdGrupo();
        nivel = TIPO_AULAS.GRUPO;
      }else if( pagina instanceof PaginaComision ){
        idAula = pagina.getIdComision();
        nivel = TIPO_AULAS.COMISION;
      }
      else
        idAula = pagina.getIdAula();
      String resultadoDelControl = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
      if( idActividad!=null ){
        // actualizo la actividad, por eso tengo que enviar el id de la actividad
        resultadoDelControl = controlActividades.agregarModificarActividad( detallesAdic, borrador, fechaInicio,
                          fechaFin, tipoCalif, idNotaNum, idsNotasCual, titulo, new Long(tipoCalificacion), 
                          new Long(idTipoActividad), idAula, new Long( idActividad), archivosMulti, 
                          pathCarpetaActividades, pagina.getIdPersona(), alcanceActividad, 
                          quienEntregaActividad, idGruposDeLaActividad, idIntegrantesParaActividad,
                          nivel, genEvento, pagina );
      }
      else{
        // creo una nueva actividad
        resultadoDelControl = controlActividades.agregarModificarActividad( detallesAdic, borrador, fechaInicio,
                          fechaFin, tipoCalif, idNotaNum, idsNotasCual, titulo, new Long(tipoCalificacion), 
                          new Long(idTipoActividad), idAula, null, archivosMulti, 
                          pathCarpetaActividades, pagina.getIdPersona(), alcanceActividad, 
                          quienEntregaActividad, idGruposDeLaActividad, idIntegrantesParaActividad,
                          nivel, genEvento, pagina );
      }
      html = resultadoDelControl;
    }//try
    catch(Exception ee){
      Utils.generarExcepcion( ee , this.getClass().getSimpleName()+".java" , "agregarModificarActividad");
    }
     return html;
  }
  /**
   * <p> Recibe una nueva actividad enviada por los alumnos </p>
   */
  public String envioActividad() throws Exception{
    try{
      String accion = pagina.getParameter("Accion");
      if ( accion== null || accion.compareTo(ACCIONES_A_REALIZAR.ENVIO_ACTIVIDAD)!=0)
        return "";
      String pathArchivoAbsoluto = "";
      String idAct = pagina.getParameter("idActividad");
      Long idActividad= null;
      Long idGrupo=null;
      // Obtengo el id de la actividad y, si viene junto a el, el id del grupo
      if (! (pagina instanceof PaginaGrupo) && idAct.indexOf("-") > -1){
        String [] dosIds = idAct.split("-");
        idActividad = new Long(dosIds[0]);
        idGrupo = new Long(dosIds[1]);
      }
      else
        idActividad = new Long(idAct);
      pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) +"/"+ idActividad;
      Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatos( pagina.fileItems, null, "uploadfile", pagina.getIdPersona() );
      // si es alumno, obtengo el texto adicional con algun mensaje
      String descripcionAlumno = pagina.getParameter("informacion");
      if( pagina instanceof PaginaGrupo )
        idGrupo = pagina.getIdGrupo();
      String retorno = controlActividades.agregarTrabajoAlumno( idActividad, pathArchivoAbsoluto, descripcionAlumno, idGrupo, 
                                                                archivos, pagina);
      String html = "";
      if (retorno.indexOf(TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA)>=0) {
        int ind = retorno.indexOf("_");
        String idNotaGuardada = retorno.substring(ind+1, retorno.length());
        //Informo Guardado correctamente
        html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA+"&nbsp;&nbsp;<button type='button' class='btn btn-primary' data-toggle='modal' data-target='#VerFinalEntrega'>Verificar entrega</button>");
        Nota nota =(Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", new Long(idNotaGuardada));
        //Verificar el final de la entrega
        String htmlContenido = "";
        htmlContenido += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA);
        if (nota.getActividad().isActividadGrupal()) {
          Grupo gpo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo",idGrupo);
          htmlContenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo:",gpo.getNombre(),false, "");
        }
        else
          htmlContenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:",nota.getPersona().getNombreYApellido(),false, "");
        htmlContenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad:",nota.getActividad().getDescripcion(),false, "");
        htmlContenido += "<div class='alert alert-warning' style='margin: 10px;' role='alert'><i class='px-2 fas fa-info-circle'></i>Por favor <b>verifique</b> que la actividad entregada se almacen\u00f3 correctamente haciendo click en el siguiente bot\u00f3n:<a class='btn btn-warning' href='"+pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+nota.getActividad().getId()+"/"+nota.getArchivo().getNombre()+"' target='_blank' "+"title='"+nota.getArchivo().getNombre()+"'>Ver Entrega</a></div>";
        html += UtilsGetHtmlResponsivo.getHTMLVentanaModalAutomatica("VerFinalEntrega", 70, "Estado de entrega:", htmlContenido);
        html +="<script type='text/javascript' class='init' > $(document).ready(function() { $('#VerFinalEntrega').modal('show');}); </script>";
        ImprimirReportes.ImprimirSeguimiento(pagina, "Actividades - Se entrego La actividad id: "+idActividad);
      }else{
        html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", retorno);
      }
      return html;
    }//try
    catch(Exception ee){
      Utils.generarExcepcion( ee , this.getClass().getSimpleName()+".java" , "envioActividad");
    }
     return "";
  }

  

}
