package cliente.pagina;

import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirAutoexamen;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirCuestionario;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import cliente.pagina.contenido.foro.ContenidoForo;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.PARAMETROS_PAGINAS;

/**
 * Base for pages that assemble their HTML head from strings. The subclass supplies the session,
 * title, root path, jQuery library and content view; this class only concatenates the shared links
 * around them.
 */
public abstract class Pagina implements VistaPagina {

    /**
     * True only when the session holds AULAS_PUBLICAS set to Boolean true. A missing session, a
     * missing attribute or a value that is not a Boolean all give false.
     */
    public boolean hayUsuarioPublicoLogueado() {
        if (getSession() != null) {
            try {
                // The attribute is read twice, once for the null check and once for the cast. A
                // value of another type makes the cast throw, and that exception is caught below
                // as false.
                if ((getSession().getAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS) != null)
                        && (Boolean) getSession().getAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds everything from the pre-header through the opening body tag. The order of the links
     * matters, because later stylesheets override earlier ones and the scripts depend on one
     * another.
     */
    public String getHeader() {
        String htmlRetorno = getPreHeader();

        htmlRetorno += "\n<head>\n";
        htmlRetorno += "<title>" + getTitulo() + "</title>\n";
        // The page is declared as iso-8859-1. Because of that, the description below writes
        // accented letters as HTML entities, such as &oacute;.
        htmlRetorno += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />\n";

        htmlRetorno += "<meta name='viewport' content='width=device-width, initial-scale=1, shrink-to-fit=no'>\n";

        htmlRetorno += "<meta http-equiv='X-UA-Compatible' content='ie=edge'>\n";

        htmlRetorno += "<meta http-equiv=\"description\" content=\"" + DATOS_GENERALES.SIGLA_SISTEMA
                + ". Plataforma de Educaci&oacute;n a Distancia de la " + DATOS_GENERALES.NOMBRE_INSTITUCION
                + ". Carreras y cursos en modalidad a distancia\" />\n";
        htmlRetorno += "<meta http-equiv=\"keywords\" content=\"educacion a distancia plataforma e-learning sistema "
                + "rio cuarto argentina universidad pedagogico web net on-line curso carrera aula virtual\" />\n";

        // CSS Estilos de las paginas del sistema
        htmlRetorno += getHeaderBoostrap(); // Boostrap -- Basico para el frontEnd

        // These three stylesheets come after the Bootstrap links so that their rules win over
        // Bootstrap's when both apply.
        htmlRetorno += " <link rel='stylesheet' href=\"" + getPathRaiz() + "css/css_interior/styletooltips.css\" >\n";
        htmlRetorno += " <link rel='stylesheet' href=\"" + getPathRaiz() + "css/css_interior/misestilos.css\" >\n";
        htmlRetorno += " <link rel='stylesheet' href=\"" + getPathRaiz() + "css/css_interior/estiloScroll.css\" >\n";

        //Icono que aparece en la direccion del navegador
        htmlRetorno += "<link rel=\"shortcut icon\" href=\"" + getPathRaiz()
                + "img/favicon.ico\" type=\"image/x-icon\" />\n";

        // Two shortcut icons are emitted, one .ico and one .png. The browser picks one of them.
        htmlRetorno += "<link rel=\"shortcut icon\" href=\"" + getPathRaiz() + "img/favicon.png\" type=\"image/png\" />\n";

        // Fontawesome 
        htmlRetorno += "<link href=\"" + getPathRaiz()
                + "css/font-awesome/5.11.2/css/all.css\" rel=\"stylesheet\" >\n";

        // jOuery - tiene que estar despues del bootstrap
        htmlRetorno += "<script type=\"text/javascript\" src=\"" + getLibreriaJquery() + "\"></script>\n";

        // This script is emitted before the jQuery UI stylesheet and getHeader_css, which loads
        // the DataTables scripts. Those scripts need jQuery to be defined already.
        htmlRetorno += "<script type=\"text/javascript\" src=\"" + getPathRaiz()
                + "js/enquire.min.js\"></script>\n";

        // This must stay after the jQuery script. getHeader_css writes DataTables script tags that
        // expect jQuery to be loaded.
        htmlRetorno += getLibreriaJqueryUI_Css();
        htmlRetorno += getHeader_css();

        // Despues de Jquery
        htmlRetorno += getHeader_js();

        // The body calls deshabilitaRetroceso on load. That function has to be defined by one of
        // the scripts included above.
        htmlRetorno += "</head> \n<body onload=\"deshabilitaRetroceso()\" >\n";
        return htmlRetorno;
    }

    /**
     * Besides stylesheets, this method also emits the DataTables script tags. It must therefore
     * run after jQuery has been written into the head.
     */
    private String getHeader_css() {
        String html = "";
        // Old-IE stylesheet inside a conditional comment. The version query string makes browsers
        // fetch it again when VERSION_SISTEMA changes.
        html += "<!--[if lt IE 8]><link rel=\"stylesheet\" type=\"text/css\" href=\"" + getPathRaiz() + "css/ie-old.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" /><![endif]-->\n";
        html += getCSS_GoogleFonts();
        html += getCSS_Foros();
        html += getCSS_Evaluacion();

        // The folder name DataTables-1.10.18 appears both here and again in the file paths below.
        // For example, the core script resolves to
        // .../DataTables-1.10.18/DataTables-1.10.18/js/jquery.dataTables.min.js.
        String carpetaDTable = getPathRaiz() + "js/jQuery/pluging/tablas/DataTables-1.10.18/";
        html += "<link rel='stylesheet' href='" + getPathRaiz() + "css/css_home/css/styleloader.css'  type=\"text/css\" media=\"screen\"/>\n";

        // Nueva Tablas DataTable 
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "DataTables-1.10.18/js/jquery.dataTables.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        // The extension scripts are listed after jquery.dataTables.min.js because they attach to
        // the DataTables object that file defines.
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "DataTables-1.10.18/js/dataTables.jqueryui.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/dataTables.buttons.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.jqueryui.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        // jszip and pdfmake with vfs_fonts are loaded before buttons.html5 and buttons.print,
        // which use them for export.
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "cloudflare/ajax/libs/jszip/3.1.3/jszip.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "cloudflare/ajax/libs/pdfmake/0.1.32/pdfmake.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "cloudflare/ajax/libs/pdfmake/0.1.32/vfs_fonts.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.html5.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.print.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.colVis.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";

        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Select-1.2.6/js/dataTables.select.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "RowGroup-1.0.3/js/dataTables.rowGroup.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "FixedHeader-3.1.4/js/dataTables.fixedHeader.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Responsive-2.2.2/js/dataTables.responsive.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";

        // estilos-datatable.css comes after the stock DataTables stylesheets so that it can
        // override them.
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "DataTables-1.10.18/css/dataTables.jqueryui.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\" />\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "Responsive-2.2.2/css/responsive.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "Select-1.2.6/css/select.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "DataTables-1.10.18/css/estilos-datatable.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";

        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "Buttons-1.5.1/css/buttons.jqueryui.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";

        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "RowGroup-1.0.3/css/rowGroup.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "FixedHeader-3.1.4/css/fixedHeader.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";

        return html;
    }

    /**
     * The forum stylesheet is added only when the content view is ContenidoForo or
     * ContenidoOpinionForo. For any other view, including null, it returns an empty string.
     */
    private String getCSS_Foros() {
        String htmlRetorno = "";
        if ((getVistaContenido() instanceof ContenidoForo)
                || (getVistaContenido() instanceof ContenidoOpinionForo)) {
            htmlRetorno += "<link rel=\"stylesheet\" href=\"" + getPathRaiz()
                    + "css/siat_foro_v44.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" charset=\"utf-8\">";
        }
        return htmlRetorno;
    }

    /**
     * The exam button stylesheet is added only for the four test-taking and test-viewing content
     * views. Otherwise it returns an empty string.
     */
    private String getCSS_Evaluacion() {
        String htmlRetorno = "";
        if ((getVistaContenido() instanceof ContenidoRendirExamen)
                || (getVistaContenido() instanceof ContenidoRendirAutoexamen)
                || (getVistaContenido() instanceof ContenidoRendirCuestionario)
                || (getVistaContenido() instanceof ContenidoVerExamen)) {
            htmlRetorno += "<link rel=\"stylesheet\" href=\"" + getPathRaiz()
                    + "css/bootstrap/btpbotones.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" charset=\"utf-8\">";
        }
        return htmlRetorno;
    }

    public String getHeaderBoostrap() {
        String html = "";
        // The id linkestilo lets page scripts find this tag and replace the Bootstrap stylesheet.
        html += "  <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/css/bootstrap.min.css\" id='linkestilo' >\n";
        html += "   <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/css/BsMultiSelect.css\" >\n";
        // These .scss files are linked directly as stylesheets, so the browser gets the files
        // exactly as they are stored.
        html += "  <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/scss/_dropdown.scss\">\n";
        html += "  <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/scss/_transitions.scss\">\n";

        return html;

    }

}
