/*
 * Handles the feedback popup for a grade, either for one person or for a group. getHTMLVista
 * returns an empty string, and the work happens in getVista. When the Accion parameter asks to
 * attach feedback, getVista stores the uploaded file and the text, sends an email, and returns a
 * success alert. Otherwise it loads the existing Nota and builds a multipart form. That form posts
 * back to this same page with Accion set, which completes the cycle. On both paths the activity
 * helper is committed, and a configuration helper then sends pending notifications and commits in
 * its own transaction.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.actividades.HelperActividades;
import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.datosPersonales.HelperDatosPersonales;

import persistencia.dominio.Nota;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;

public class ContenidoAdjuntarDevolucion extends VistaContenido{

  public ContenidoAdjuntarDevolucion()
  {
    super();
  }

  public ContenidoAdjuntarDevolucion(Pagina pagina)
  {
    super(pagina);
  }

  public String getHTMLVista() {
    return "";
  }

  public String getTituloLink() {
   throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
  }

  /**
   * The helpers for personal data and configuration start as null. They are created only on
   * certain paths, which lets the catch roll back just the ones that exist.
   */
  public String getVista() {
    String html = "";
    HelperActividades helperActividades=new HelperActividades(this.getPagina());
    HelperDatosPersonales helperDatosPersonales=null;
    HelperConfiguracionPersonal helperConfiguracionPersonal=null;

    try{
        boolean procesarAccion=false;
        String accion=getPagina().getParameter("Accion");
        // This is the submit path. The file is attached, then the text is saved, then the email
        // goes out, in that order. procesarAccion then switches the output from the form to a
        // confirmation message.
        if(accion!=null&&accion.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION)==0)
        {
          helperActividades.adjuntarDevolucion();
          helperActividades.agregarDevolucionTexto();
          procesarAccion=true;
          helperActividades.notificarDevolucionEmail();
        }

        String idAct=getPagina().getParameter("idActividad");
        String idPers=getPagina().getParameter("idPersona");
        String accionAct=this.getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD);
        String idGrupo=getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO);
        Long idActividad=null;
        Long idPersona=null;
        // If either id fails to parse, both ids are reset to null. For example, idPersona="abc"
        // clears idActividad too, so neither loading branch below runs.
        try{
          if (idAct!=null) idActividad=new Long(idAct);
          if (idPers!=null) idPersona=new Long(idPers);
        }
        catch(RuntimeException e)
        {
          e.printStackTrace();
          idActividad=null;
          idPersona=null;
        }

        if(procesarAccion) //si se agrego o modifico la devolucion, mostrar un mensaje
        {
          // Only the presence of Accion_Devolucion matters here, not its value. Present means the
          // "modified" message and absent means the "added" message.
          String accionDev=getPagina().getParameter("Accion_Devolucion");
          if(accionDev!=null)
            html+=
                    UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "La devolución fue modificada con exito");
          else
            html+=
                    UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "La devolución fue agregada con exito");
        }
        else
        {
          html += "      <div id=\"contenidoPopUp\">\n";
          // The form posts back to this page. The multipart encoding is needed for the uploadfile
          // input.
          html+="      <form action=\""+getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"VentanaPopUp\" id=\"VentanaPopUp\">\n";
          String idNotaAct=this.getPagina().getParameter("idNota");
          // idNota is carried forward as a hidden field, because the group branch reloads the Nota
          // from this parameter.
          html+=TagsHTML.inputHidden("idNota", "", idNotaAct);
          String accionDev=getPagina().getParameter("Accion_Devolucion");
          if(accionDev!=null)
          {
            // Keeping Accion_Devolucion in the form means the submit still shows the "modified"
            // message.
            html+=TagsHTML.inputHidden("Accion_Devolucion", "", accionDev);
            html += "      <h4>Modificar</h4>\n";
          }
          else
            html += "      <h4>Agregar</h4>\n";

          String devolucionTexto="";
          Nota nota=null;
          String idNota="";
          String htmlEnlace="";
          String autor="";
          
          // Individual case. The Nota is looked up by activity and person, and the author name is
          // kept only when both the individual grading and its author exist. Otherwise autor stays
          // "".
          if(idActividad!=null&&idPersona!=null)
          {            
            //---PARA LA PERSONA---
            nota=helperActividades.getNota(idActividad,idPersona);
            if(nota!=null&& nota.getCalificacionIndividual()!=null
                    &&nota.getCalificacionIndividual().getAutorDevolucion()!=null)
              autor=nota.getCalificacionIndividual().getAutorDevolucion().getNombreYApellido();
            idNota=String.valueOf(nota.getId());
            devolucionTexto=nota!=null&&nota.getCalificacionIndividual()!=null?nota.getCalificacionIndividual().getDevolucionTexto():"";
            // A null feedback text becomes "", so the editor always gets a string.
            devolucionTexto=devolucionTexto==null?"":devolucionTexto;
            
            // The download path is the resource folder, then the activity id, then the file name.
            // For example, activity 42 with file a.pdf gives <folder>/42/a.pdf.
            if(nota.getCalificacionIndividual()!=null&&nota.getCalificacionIndividual().getArchivoDevolucion()!=null)
              htmlEnlace=
                    UtilsGetHtmlResponsivo.getRefArchivo(
                    this.getPagina().getVistaContenido().getPathCarpetaArchivosRecurso(false)+"/"+nota.getActividad().getId()+"/"
                      +nota.getCalificacionIndividual().getArchivoDevolucion().getNombre(),
                    nota.getCalificacionIndividual().getArchivoDevolucion().getNombre());
          }

          String grupo="";
          // Group case. It runs after the individual case, so when both a person and a group are
          // given, its Nota, author, text and link replace the ones set above.
          if(idActividad!=null&&idGrupo!=null)
          {            
            //---PARA EL GRUPO---
            nota=helperActividades.getNota(new Long(idNotaAct));
            if(nota!=null&& nota.getCalificacionGrupal()!=null
                         &&nota.getCalificacionGrupal().getAutorDevolucion()!=null)
              autor=nota.getCalificacionGrupal().getAutorDevolucion().getNombreYApellido();
            grupo=helperActividades.getNombreGrupo(new Long (idGrupo));
            idNota=String.valueOf(nota.getId());
            devolucionTexto=nota!=null&&nota.getCalificacionGrupal()!=null?nota.getCalificacionGrupal().getDevolucionTexto():"";
            devolucionTexto=devolucionTexto==null?"":devolucionTexto;
            
            if(nota!=null&&nota.getCalificacionGrupal()!=null&&nota.getCalificacionGrupal().getArchivoDevolucion()!=null)
              htmlEnlace=UtilsGetHtmlResponsivo.getRefArchivo(
                    this.getPagina().getVistaContenido().getPathCarpetaArchivosRecurso(false)+"/"+nota.getActividad().getId()+"/"
                      +nota.getCalificacionGrupal().getArchivoDevolucion().getNombre(),
                    nota.getCalificacionGrupal().getArchivoDevolucion().getNombre());
          }
          helperDatosPersonales=new HelperDatosPersonales(this.getPagina());
          helperDatosPersonales.commit();
          // The author row appears only when a non-empty author name was found in one of the
          // branches.
          if(autor.compareTo("")!=0)//si hay un autor de la calificacion
              html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Autor Devoluci&oacute;n", autor, false, "");

          // The div id passed to adjuntandoDevolucion is idNota plus a suffix. For example, note
          // 17 gives "17-grupo" or "17-persona".
          String divActDev=idNota;
          // Group or person labels are chosen from the ACCION_ACTIVIDAD parameter, not from which
          // loading branch filled nota.
          if(accionAct!=null&&accionAct.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL)==0)//si se esta viendo la calificacion grupal
          {
            html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo", grupo, false, "");
            html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad", nota.getActividad().getDescripcion(), false, "");
            divActDev+="-grupo";
          }
          else
          {
            html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno", nota.getPersona().getNombreYApellido(), false, "");
            html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad", nota.getActividad().getDescripcion(), false, "");
            divActDev+="-persona";
          }
          // Setting Accion to ADJUNTAR_DEVOLUCION is what sends the next submit down the
          // processing path.
          html +=TagsHTML.inputHidden("Accion", "",ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION);
          // idActividad must have parsed by this point. A null value throws here and the request
          // goes to the catch output.
          html +=TagsHTML.inputHidden("idActividad", "",idActividad.toString());
          html +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, "", 
                  this.getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD));
          if(idPersona!=null)
            html +=TagsHTML.inputHidden("idPersona", "",idPersona.toString());
          html +="      <div id=\"Alta_Devolucion\">\n";
          // When an attachment already exists, the file input warns that a new upload replaces it.
          // A hidden ADJUNTO_ELIMINADO field starts at "NO", and the delete button calls
          // eliminarAdjunto. The deletion takes effect only when the form is saved.
          if(htmlEnlace.compareTo("")!=0)
          {
          html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Modificar archivo", "uploadfile"
                  ,TagsHTML.inputFile("uploadfile", "", "", "", "alert('Si adjunta un nuevo archivo y luego presiona aceptar se reemplazará el adjunto anterior por el nuevo.' );",false,false,false)
                  +"<div id=\""+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"\">"
                  +TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO, "", "NO")
                  +htmlEnlace+UtilsGetHtmlResponsivo.getRefTextoBoton(
                          "", ICONO_FA.ELIMINAR, "",
                          "eliminarAdjunto('"+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"','"+PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO+"');"
                          + "alert('"
                          + "Para confirmar la eliminación del archivo debe guardar los cambios presionando aceptar.');"
                          )
                  +"\n"
                + "</div>",false, false, "");
          }
          else
          {
            // With no existing attachment, a plain file input is shown, with no replace warning
            // and no delete control.
            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Archivo", "uploadfile"
                  ,TagsHTML.inputFile("uploadfile", "", "", "", "",false, false, false),false, false, "");
          }
          html +="          <label ><b>On line</b></label>\n";            
          this.getPagina().getIdAula().toString();
          // The editor is named DevolucionTexto, is 800 by 600, and is pre-filled with the stored
          // text. The page's person and classroom ids are also passed in.
          html +=CKEditor.generarHTMLCKEditor("DevolucionTexto","editorCKE",devolucionTexto
                  , this.getPagina().getPathJavaScript(),800,600,
                  this.getPagina().getPathRaiz(),this.getPagina().getPathPaginas(),
                  this.getPagina().getIdPersona(),this.getPagina().getIdAula(),true)+"<br/>\n";
          // The button is type button, not submit, so sending depends on the adjuntandoDevolucion
          // script.
          html +="<center><input name=\"btnAceptar\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
                  +"\"  id=\"agregarComunicacion\" value=\"Guardar\""
                  +" onclick=\"adjuntandoDevolucion(this.form,'Escriba aqu&iacute; el contenido de la comunicaci&oacute;n.','"
                  +divActDev+"');\" /></center>\n";
          html +="      </div>\n";
          html +="        </form>\n";
          html +="      </div>\n";
        }
        // One commit covers both paths: the processing done at 260 and the lookups used to build
        // the form.
        helperActividades.commit();
        //enviar las notificacionesCorreo
        helperConfiguracionPersonal=new HelperConfiguracionPersonal(this.getPagina());
        helperConfiguracionPersonal.enviarNotificacion();
        helperConfiguracionPersonal.commit();
        return html;
    }
    catch(Exception ex){
        // Each helper that was created is rolled back. The error output is appended to any html
        // already built, followed by an Error heading.
        ex.printStackTrace();
        if(helperActividades!=null)
          helperActividades.rollback();
        if(helperDatosPersonales!=null)
          helperDatosPersonales.rollback();
        if(helperConfiguracionPersonal!=null)
          helperConfiguracionPersonal.rollback();

        //mostrar mensaje de error
        html+=Utils.informarExcepcion(this.getPagina(),ex,this.getClass().getSimpleName()+".java","getVista",ERRORES.ACTIVIDADES,true,false);
        html += "      <h1>Error ...</h1>\n";
    }
    return html;
  }

  @Override
  public String getTeclaAccesoRapido() {
    return "v";
  }

  @Override
  protected String getSubcarpetaRecurso() {
    return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES;
  }

  @Override
  public String getTitulo() {
    return "";
  }

  @Override
  public String getNombreRecurso() {
    return RECURSOS.ACTIVIDADES;
  }

  @Override
  protected String getNombrePagina() {
     return "adjuntar_devolucion_popup.jsp";
  }

  @Override
  public String getNombreHerramienta() {
    return TIPO_RECURSO.ACTIVIDADES;
  }

}
