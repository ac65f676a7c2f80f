/*
 * Builds a standalone popup page for a user's personal image gallery. getVista writes the whole
 * HTML document, including a head with Bootstrap, styles and gallery scripts. When the request's
 * Accion is the shared-file upload action, it first stores the upload through
 * grabarMiArchivoPersonal. It then adds a close link, the upload form from getHTMLSubirMisImagenes
 * and the gallery from HelperMateriales. The helper is held in a field, and after the upload step
 * commits or rolls back, a new instance is created so the gallery is read with a fresh helper.
 * Upload errors appear inline, a gallery error ends the page early, and any other error rolls back
 * and returns null.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.materiales.HelperMateriales;

import java.util.Iterator;
import java.util.Set;

import persistencia.dominio.Archivo;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoGaleriaImagenPersonal extends VistaContenido {

    HelperMateriales helperMateriales = null;
    protected String htmlRecuadroPegar = "";

    public ContenidoGaleriaImagenPersonal() {
    }

    public ContenidoGaleriaImagenPersonal(Pagina pagina) {
        super(pagina);
    }

    @Override
    protected String getSubcarpetaRecurso() {
        return CARPETAS_ARCHIVOS_RECURSO.MATERIALES;
    }

    @Override
    public String getTitulo() {
        return "Insertar Imagen";
    }

    @Override
    public String getTituloLink() {
        throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
    }

    @Override
    public String getNombreRecurso() {
        return RECURSOS.MATERIALES;
    }

    @Override
    protected String getNombrePagina() {
        // getVista writes a full html document, so this content is served as its own popup page
        // rather than inside a site layout.
        return "galeria_imagen_personal_popup.jsp";
    }

    @Override
    public String getTeclaAccesoRapido() {
        return "";
    }

    @Override
    public String getHTMLVista() {
        // Returns nothing; all of this view's markup comes from getVista.
        return "";
    }

    public String getVista() {
        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Materiales - Galeria de Imagenes");
        // Created before the try, so a failure in this constructor reaches the caller without a
        // rollback.
        helperMateriales = new HelperMateriales(getPagina(), 2);
        try {

            String accion = getPagina().getParameter("Accion");

            htmlRecuadroPegar = "";

            String html = "";
            html = html + "<html  xmlns=\"http://www.w3.org/1999/xhtml\" >";
            html = html + "<head>";
            html = html + "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">";
            html = html+getPagina().getHeaderBoostrap();
            html = html + " <link rel='stylesheet' href=\"" + getPagina().getPathRaiz() + "css/css_interior/styletooltips.css\" >\n";
            html = html + " <link rel='stylesheet' href=\"" + getPagina().getPathRaiz() + "css/css_interior/misestilos.css\" >\n";
            html = html + "<!-- Page styles -->\n";
            html = html + "<link type='text/css' href='" + getPagina().getPathJavaScript() + "jQuery/pluging/simple-modal/galeriaImagenes/css/demo.css' rel='stylesheet' media='screen' />\n";
            html = html + "<!-- OSX Style CSS files -->\n";
            html = html + "<link type='text/css' href='" + getPagina().getPathJavaScript() + "jQuery/pluging/simple-modal/galeriaImagenes/css/gallery.css' rel='stylesheet' media='screen' />\n";

            html = html + "<script type='text/javascript' src='" + getPagina().getPathJavaScript() + "jQuery/pluging/simple-modal/galeriaImagenes/js/jquery.js'></script>\n";
            html = html + "<script type='text/javascript' src='" + getPagina().getPathJavaScript() + "jQuery/pluging/simple-modal/galeriaImagenes/js/jquery.simplemodal.js'></script>\n";
            html = html + "<script type='text/javascript' src='" + getPagina().getPathJavaScript() + "jQuery/pluging/simple-modal/galeriaImagenes/js/gallery.js'></script>\n";
            html = html + "<script type='text/javascript' src='" + getPagina().getPathJavaScript() + "materiales/controlMateriales.js'></script>\n";
            html = html + "   </head>\n";
            html = html + "   <body>\n";
            if (accion != null) {
                try {
                    if (accion.compareTo(ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO) == 0) {
                        html = html + grabarMiArchivoPersonal();
                        html = html + "   </body>\n";
                        html = html + " </html>\n";
                        // Commits the stored upload, then replaces the helper so the gallery
                        // listing below runs on a new instance.
                        helperMateriales.commit();
                        helperMateriales = new HelperMateriales(getPagina(), 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helperMateriales.rollback();
                    helperMateriales = new HelperMateriales(getPagina(), 2);
                    html = html + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("No se pudo almacenar el archivo.", "Intente de nuevo o comunique lo sucedido a " + DATOS_GENERALES.MAIL_CONTACTO + ". Disculpe las molestias, muchas gracias.");
                    html = html + "<span class=\"tooltipcompartidos\">";
                    html = html + "<a href=\"#\" onclick=\"window.close();window.focus();\">Volver al editor</a>\n";
                    html = html + "</span>";
                }
            }
            html = html + "<center>";
            html = html + "<br/><h3>Im&aacute;genes</h3><br/>\n";
            html = html + "</center>";






            html = html + "<div class=\"tooltipcompartidos\">";
            html = html + "<a href=\"#\" onclick=\"window.close();window.focus();\">Cerrar</a>\n";
            html = html + "</div>";

            html = html + getHTMLSubirMisImagenes();
            // If the gallery cannot be built, the helper is committed rather than rolled back, and
            // the page returns early with a message about the "misImagenes" folder and a close
            // link, without the closing body and html tags.
            try {
                html = html + helperMateriales.getHTMLGaleriaImagen();
            } catch (Exception e) {
                e.printStackTrace();
                helperMateriales.commit();
                html = html + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("No se pudo crear la carpeta \"misImagenes\"", "Intente más tarde y de persistir el problema le agradecemos nos informe a " + DATOS_GENERALES.MAIL_CONTACTO + ". Muchas Gracias y disculpe las molestias.");
                html = html + "<p><a href=\"#\" onclick=\"window.close();window.focus();\">Cerrar</a></p>\n";
                return html;
            }

            html = html + "   </body>\n";
            html = html + " </html>\n";

            helperMateriales.commit();

            return html;
        } catch (Exception ex) {
            // Any other failure rolls back and returns null, so callers of getVista must handle a
            // null page.
            ex.printStackTrace();
            helperMateriales.rollback();
            return null;
        }
    }

    
    /**
     * Genera el HTML necesario para que el usuario pueda subir una imagen a su
     * galeria
     *
     * @return El HTML necesario para que el usuario pueda subir una imagen a su
     * galeria
     * @throws Exception
     */
    protected String getHTMLSubirMisImagenes() throws Exception {
        String html = "";



        html = html + "<div>";
        // Posts the multipart form back to the current content page. The hidden Accion field
        // carries the upload action, so the next getVista call takes the upload branch.
        html = html + "       <form action=\"" + getPagina().getVistaContenido().getPathNombrePagina() + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"subir\" id=\"subir\">\n";
        html = html + TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO);
        html = html + "        <fieldset>\n";
        html = html + "         <legend>Subir Im&aacute;genes</legend>\n";


        html = html + UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
                "", "Seleccionar imagen",
                "uploadfile", TagsHTML.inputFile("uploadfile", "", "", "", "", false, false, true), false,
                false, "");

        html = html +

              UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
                "", "Descripci&oacute;n",
                "archivoDescripcion", TagsHTML.inputText("archivoDescripcion", "", "", "", "50", "", false, "", false, false), true,
                false, "(opcional)");
        
        html = html + "             <center>\n";
        // A plain button that does not submit by itself; it hands the form to the client-side
        // function subirMisImagenes.
        html = html + "             <input name=\"btnSubir\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"btnSubir\" onClick=\"subirMisImagenes(this.form)\" value=\"Subir a mi galeria\" />\n";
        html = html + "            </center><br/>\n";
        
        html = html + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Se admiten imagenes con formato: jpg, jpeg, png, bmp y gif.");

        html = html + "        </fieldset>\n";

        html = html + "       </form>\n";

        html = html + "</div>";

        return html;
    }

    /**
     * Checks the action again, so calling it on any other request returns the empty string without
     * storing anything.
     */
    protected String grabarMiArchivoPersonal() throws Exception {
        String accion = getPagina().getParameter("Accion");
        String resultado = "";

        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO) == 0) {

            String descripcion = getPagina().getParameter("archivoDescripcion");

            Set archivos = helperMateriales.grabarMiImagen(descripcion);

            String grabando = "";

            // Joins the names of all returned files with no separator. For example, "a.png" and
            // "b.png" give "a.pngb.png", in the order the Set's iterator yields them.
            for (Iterator iterator = archivos.iterator(); iterator.hasNext();) {
                Archivo object = (Archivo) iterator.next();
                grabando += object.getNombre();
            }

            // The virus notice appears only when the joined names equal
            // TEXTOS.EL_ARCHIVO_A_GRABAR_POSEE_VIRUS exactly; any other result counts as success.
            if (grabando.compareTo(TEXTOS.EL_ARCHIVO_A_GRABAR_POSEE_VIRUS) == 0) {
                resultado = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", TEXTOS.EL_ARCHIVO_A_GRABAR_POSEE_VIRUS +
                        "Tener en cuenta que el archivo almacenado posee virus");
                return resultado;
            } else {
                // The name is escaped before it goes into the markup, so "<b>.png" is shown as
                // "&lt;b&gt;.png" and not parsed as a tag.
                String nombreArchivo = "<font color=\"Blue\">" + escaparHtml(grabando) + "</font>";
                resultado =  UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("El archivo " + nombreArchivo + " fue almacenado correctamente",
                "Ahora puede insertarlo en el editor desde la galer&iacutea de im&aacute;genes.");
                return resultado;
            }
        }
        return resultado;
    }

  
    /**
     * Escapes the five HTML special characters. For example, a"b becomes a&quot;b. A null value
     * becomes the text "null".
     */
    private static String escaparHtml(String texto) {
        String valor = String.valueOf(texto);
        StringBuilder sb = new StringBuilder(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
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

    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.MATERIALES;
    }
}
