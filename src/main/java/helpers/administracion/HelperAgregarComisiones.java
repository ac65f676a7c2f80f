/*
 * Builds the HTML for an administration page where comisiones are added to the current aula or
 * removed from it, and hands the matching requests to ControlAdministracion. The add form offers a
 * count from 1 to 10, which agregarComisiones checks again on the server side before delegating.
 * The removal view is shown only to webmaster or administrador users and lists every comision of
 * the aula. Each row shows counts of alumnos, evaluaciones, actividades, foros, pizarrón texts and
 * files, gathered through the persistencia object inherited from Helper. Both HTML builders take
 * the result text of the last action to choose between showing the form and showing a success
 * message.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Carpeta;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.MaterialAdicional;

import server.administracion.ControlAdministracion;
import server.aula.ControlAula;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperAgregarComisiones extends Helper
{
  /**
   * Built in the constructor from the persistencia held by Helper, so it is ready only after
   * super(pag) has run.
   */
  ControlAdministracion controlAdministracion=null;
  public HelperAgregarComisiones(Pagina pag)
  {
    super(pag);
    controlAdministracion=new ControlAdministracion(persistencia);
  }
 
  /**
   * Returns the add form unless resultado equals ACTUALIZACION_DE_DATOS_EXITOSA, in which case it
   * returns a success alert with links to the user assignment and aula configuration pages instead
   * of the form.
   */
  public String generarHTMLAgregarComisiones(String resultado) throws Exception
  {
    String html="";
    try
    {
      html+=" <div>\n";
      html+="  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\" action=\"\">\n";
      if (resultado.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)!=0)
      {
        html+="<fieldset>";
        html+="		<legend>Agregar comisiones</legend>\n";
        String opciones="";
        // The placeholder option also carries value 1, so submitting without choosing creates one
        // comision.
        opciones+="          <option value=\"1\">"+"Elija cuantas comisiones quiere crear"+"</option>\n";
        // Offers 1 through 10, the same range agregarComisiones accepts.
        for (int i=1;i<11;i++)
          opciones+="        <option value=\""+i+"\">"+i+"</option>\n";
        html+=UtilsGetHtmlResponsivo.getHTMLElementoForm
                        (false,"","","Cantidad de comisiones",PARAMETROS_PAGINAS.NRO_CANTIDAD_CREACION,
                         TagsHTML.inputSelect
                            ("nroComisiones",PARAMETROS_PAGINAS.NRO_CANTIDAD_CREACION,"","","","",true,"",false,opciones),
                         true,true,"<label> nueva(s) comision(es)</label>");
        // Volver posts to administracion.jsp with Accion2=CANCELAR and Aceptar posts to
        // agregar_comisiones.jsp with Accion2=AGREGAR; both carry the REFRESH timestamp from
        // getHTMLReferenciasParametros.
        html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
                        "   <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">",
                        "<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" name=\"Guardar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"agregar_comisiones.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.AGREGAR+"',this.form);\" value=\"Aceptar\">"
                        );
        html+="</fieldset>";
      }
      else
      {
         html+=" <p align=\"center\">";
         String asigneDocentes=pagina.getPathPaginas()+"asigna_usuarios_en_comisiones.jsp?";
         // The REFRESH value is the current time in milliseconds, so each generated link differs
         // from the previous one.
         asigneDocentes=UtilsGenerarHtml.agregarParametroUrl(asigneDocentes,"REFRESH",new Long(new java.util.Date().getTime()));
         asigneDocentes=UtilsGenerarHtml.agregarParametroUrl(asigneDocentes,"Accion",ACCIONES_A_REALIZAR.ASIGNACION_USUARIOS_EN_COMISION);
         String configuracionAula=pagina.getPathPaginas()+"gestion_aula.jsp?";
         configuracionAula=UtilsGenerarHtml.agregarParametroUrl(configuracionAula,"REFRESH",new Long(new java.util.Date().getTime()));
         configuracionAula=UtilsGenerarHtml.agregarParametroUrl(configuracionAula,"Accion",ACCIONES_A_REALIZAR.ASIGNACION_USUARIOS_EN_COMISION);
         html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto
             ("Se ha creado correctamente la cantidad de comisiones solicitadas.<br>",
               "<li><ul><label>Asigne miembros del equipo docente a la/s comision/es creada/s, mediante el enlace <a href=\""+asigneDocentes+"\">Asignar miembro del equipo docente a aulas y comisiones</a> de la Secretar&iacute;a</label></ul></li>\n"+
               "     <li><ul><label>Cambie el nombre a la/s comision/es creada/s, mediante el enlace <a href=\""+configuracionAula+"\">Configuraci&oacute;n del Aula</a> de la Secretar&iacute;a</label></ul></li>\n"
               );  
         html+="  </p>";
      }
      html+="  </form>\n";
      html+=" </div>\n";
    }
    catch(Exception ee)
      {Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLAgregarComisiones");}
    return html;
  }
  /**
   * Returns an empty string unless the logged user resolves to WEBMASTER or ADMINISTRADOR. The
   * user type is worked out from the comision's participants on a PaginaComision and from the
   * aula's participants otherwise.
   */
  public String generarHTMLEliminarComisiones(String resultado) throws Exception
  {
    
    String html="";
    try
    {
      ControlAula controlAula=new ControlAula(persistencia);
      // Vector ver los participantes del aula
      Vector participantes;
      if (pagina instanceof PaginaComision)
        participantes=controlAula.getParticipantesComision(pagina.getIdComision(),pagina.getIdPersona());
      else 
        participantes=controlAula.getParticipantes(pagina.getIdAula(),pagina.getIdPersona());
      String tipoUsuarioLogueado=UtilsGenerarHtml.tipoUsuarioLogueado(pagina instanceof PaginaComision,participantes);  

      if (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER) == 0 || tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0)
      {
        html+="<a id='ComisElim' name='ComisElim'></a>";
        html+=" <br/><div>\n";
        // After a successful update only the empty wrapping div is produced; after a successful
        // deletion the confirmation alert is followed by the refreshed table.
        if (resultado.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)!=0){
          if (resultado.compareTo(TEXTOS.ELIMINACION_DE_DATOS_EXITOSA)==0){
            html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","La comisión se ha eliminado correctamente");
          }
          Vector comisiones=controlAula.getComisionesDelAula(pagina.getIdAula());
          // con una sola comision no hay nada que eliminar
          if (comisiones.size()!=1)
          {
            html+="  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"_Eliminar\" action=\"\">\n";
            html+="<fieldset>";
            html+="		<legend>Eliminar comisiones</legend>\n";
            String[] columnas = new String[]{"Nombre","Cantidad de alumnos","Fecha de creación","Creada por","Evaluaciones","Actividades","Foros","Pizarrón","Materiales"};
            // Targets count the idObj column as index 0, so 2 is Cantidad de alumnos (numeric
            // sort) and 3 is Fecha de creación (day-first date sort).
            String ordenTipo=" { \"type\": \"numeric\", targets: 2 }, { \"type\": \"date-eu\", targets: 3 }";
            // The URL ends with the parameter name that eliminarComisiones reads, left without a
            // value.
            String paginaIr=pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+PARAMETROS_PAGINAS.ID_COMISION+"Eliminar=";
            // The delete action is given the Cantidad de alumnos column with the condition ==0 and
            // a refusal message, which matches the rule stated in the info alert below. The first
            // argument must equal the table id ComisionesAula.
            html+=jQueryUIPluginsTablas.getHTMLScriptTabla(
                "ComisionesAula",true,false,true,columnas,1,ordenTipo,true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",
                true, jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("Cantidad de alumnos","==0",paginaIr,"","ComisElim"," porque la comisión posee alumnos"),false,"");
            
            html+="<br/><table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"ComisionesAula\"  width='100%'  >\n";
            html+="<thead>";
            html+="<tr>\n";
            html+="<th><label>idObj</label></th>\n";
            html+="<th><label>Nombre</label></th>\n";
            html+="<th><label>Cantidad de alumnos</label></th>\n";
            html+="<th><label>Fecha de creación</label></th>\n";
            html+="<th><label>Creada por</label></th>\n";
            html+="<th><label>Evaluaciones</label></th>\n";
            html+="<th><label>Actividades</label></th>\n";
            html+="<th><label>Foros</label></th>\n";
            html+="<th><label>Pizarrón</label></th>\n";
            html+="<th><label>Materiales</label></th>\n";
            html+="</tr>\n";
            Iterator i = comisiones.iterator();
            html+="</thead>";
            html+="<tbody>";
            while(i.hasNext())
            {
            Comision comision=(Comision)(i.next());
            html+="<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";
            // The idObj column holds the comision id.
            html+="<td>"+comision.getId()+"</td>\n";
            html+="<td><label>"+comision.getNombre()+"</label></td>\n";          
            // Runs one participant query per comision, so rendering cost grows with the number of
            // rows.
            Vector alumnos=controlAula.getParticipantesComision(comision.getId(),TIPO_USUARIOS.ALUMNO);
            html+="<td>"+alumnos.size()+"</td>\n";
            html+="<td>"+utils.Utils.getStrSqlDate(comision.getFechaCreacion())+"</td>\n";
            html+="<td>"+(comision.getCreadaPor()!=null?comision.getCreadaPor().getNombreYApellido():"")+"</td>\n";
            //para rendir en la comision
            Vector eac = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Evaluacion", "", "aula.id=="+comision.getId(), true);
            html+="<td>"+eac.size()+"</td>\n";
            //para entregar en la comision
            Vector activ = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", "", "aula.id=="+comision.getId(), true);
            html+="<td>"+activ.size()+"</td>\n";
            //para dialogo en la comision
            Vector foro = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Foro", "aula.id=="+comision.getId());
            html+="<td>"+foro.size()+"</td>\n";
            // Vector de los textos que publico el docente en la comision
            Comunicacion comunicacion=comision.getPizarron();
            // A comision without a pizarrón shows a blank cell, not zero.
            if (comunicacion!=null)
            {
              String filtroPizarron="comunicacion.id == "+comunicacion.getId();
                Vector textos=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroPizarron);
                html+="<td>"+textos.size()+"</td>\n";
            }
            else
              html+="<td>&nbsp;</td>\n";
            // Vector de los archivos extras
            MaterialAdicional carpeta=comision.getMaterialAdicional();
            // A comision without material adicional shows 0.
            if (carpeta!=null)
            {
              // Counts files in the folder and in all nested subfolders.
              html+="<td>"+cantidadArchsCarpeta(carpeta.getId(),true)+"</td>\n";
            }
            else
              html+="<td>0</td>\n";
            html+="</tr>\n";
            }
            html+="</tbody>";
            html+="</table>\n";
            html+="  </form>\n";
            html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Eliminar comisión","Sólo se podrán eliminar las comisiones que no posean participantes. Si hay algun recurso creado tambien será eliminado, en la tabla serán detallados.");
          }
          else
            html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","El aula posee una única comisión.");
          html+="</fieldset>";
        }
        html+=" </div>\n";
      }
    }
    catch(Exception ee)
      {Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLEliminarComisiones");}
    return html;
  }
  /**
   * Reads the count chosen in the add form and delegates creation for the current aula and person.
   * A missing or non-numeric value makes Integer.valueOf throw NumberFormatException. A value such
   * as 11 or 0 fails the range check with IllegalArgumentException before anything is created.
   */
  public String agregarComisiones()throws Exception
  {
    String cantidad=pagina.getParameter(PARAMETROS_PAGINAS.NRO_CANTIDAD_CREACION);
    Integer nroComisiones=Integer.valueOf(cantidad);
    if (nroComisiones.intValue()<1 || nroComisiones.intValue()>10)
      throw new IllegalArgumentException("Cantidad de comisiones fuera de rango: "+nroComisiones);
        
    return controlAdministracion.agregarComisiones(nroComisiones,pagina.getIdAula(),pagina.getIdPersona());
  }
  /**
   * Recursively sums the Archivo objects in a folder and in every Carpeta whose padre is that
   * folder. For example, a folder holding 2 files plus one subfolder holding 3 files yields 2 + 3
   * = 5.
   */
  private int cantidadArchsCarpeta(Long idCarpeta,boolean ppal)throws Exception
  {
    String filtro="carpeta.id == "+idCarpeta;
    Vector textos=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo",filtro);
    int arch=textos.size();
    Vector subCarpetas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta","padre.id=="+idCarpeta);
    for (int i=0;i<subCarpetas.size();i++)
    {
      Carpeta carp=(Carpeta)subCarpetas.elementAt(i);
      arch+=cantidadArchsCarpeta(carp.getId(),false);
    }
    return arch;
  }
  protected String getHTMLReferenciasParametros(){
    String html="";
    // Produces only REFRESH=<current milliseconds>; callers add further parameters after an
    // ampersand.
    html+="REFRESH="+new Long(new java.util.Date().getTime());
    return html;
  }
  /**
   * Reads the comision id posted under ID_COMISION plus Eliminar, the same name used in the
   * table's delete URL. A missing or non-numeric id makes new Long throw NumberFormatException
   * before the control layer is called.
   */
  public String eliminarComisiones()throws Exception
  {
    String idCom=pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION+"Eliminar");
    return controlAdministracion.eliminarComision(new Long(idCom));
  }
}
