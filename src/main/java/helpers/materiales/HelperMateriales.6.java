package helpers.materiales;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.materiales.ContenidoMaterialesDescarga;
import cliente.pagina.contenido.materiales.ContenidoMaterialesIntentosDescargas;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Persona;
import server.general.ControlGeneral;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperMateriales extends Helper {

    /**
     * Replaces the five HTML-special characters one at a time, so each appears once as an entity
     * and the text can go in element content or in attributes quoted with either quote. Null input
     * returns null, which string concatenation prints as "null".
     */
    private static String escaparHtml(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Builds one table row per file, with cells in the same order as the "compartidoCon" header:
     * idObj, Archivo, Fecha, Tamaño, Descargas, Info, Compartido con. The flag only chooses
     * whether the last cell lists aulas or personas.
     */
    private String getHTMLMisArchivosCompartidos(Vector archivos, Persona persona, boolean arcivosCompartidosConAulas) throws Exception {
        String html = "";

        // The stored size is divided by 1000 to get Mb. If that gives less than 1, the raw value
        // is shown as Kb. For example, 2500 shows as 2.5 Mb and 800 shows as 800 Kb.
        double deKBaMB=1000;

        //PAGINA DE DESCARGA
        ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);

        String descripcionCompleto="";
        String cantidadDescarga="";

        String htmlArchivoAMostrar = "";

        Archivo archivo = null;

        String nombreCarpetaPersonal = null;
        Iterator iterator = archivos.iterator();
        while (iterator.hasNext()) {
            archivo = (Archivo) iterator.next();
            htmlArchivoAMostrar = "";
            htmlArchivoAMostrar += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
            // The file name is escaped even inside the HTML comment, so a name containing "-->"
            // cannot close the comment early.
            htmlArchivoAMostrar += "\n<!-- Archivo " + escaparHtml(archivo.getNombre()) + " (" + archivo.getId() + ") -->\n";

            // seteo un nombre unico de la carpeta personal.
            nombreCarpetaPersonal = "idPersona" + persona.getId() + "nroDoc" + persona.getNumeroDoc();
            //Nombre de la carpeta.
            htmlArchivoAMostrar += "<td>" + archivo.getId() + "@" + nombreCarpetaPersonal + "</td>\n";
            //Nombre del archivo
            htmlArchivoAMostrar += "<td>\n";

            if (archivo.getDescripcion() == null || archivo.getDescripcion().compareTo("") == 0) {
                descripcionCompleto = "";
            } else {
                descripcionCompleto = escaparHtml(archivo.getDescripcion());
            }

            String pathRelativoArchivo = "";
            pathRelativoArchivo = obtenerPathRelativoArchivoPersonal(archivo, persona.getId());
            // The link goes through the download-attempt page rather than to the file itself,
            // passing the file id and its path relative to the owner's personal folder.
            String enlaceIntentoDescarga = contenidoMaterialesIntentosDescargas.getPathNombrePagina() +
                    "&" + "idArchivo" + "=" + archivo.getId() +
                    "&" + "Accion2" + "=" + pathRelativoArchivo;
            // Only the visible text is shortened to 32 characters; the title attribute keeps the
            // full escaped name.
            htmlArchivoAMostrar += "<a  target=\"_blank\" href=\"" + enlaceIntentoDescarga + "\" class=\"nombreArchivo\" title=\"" + escaparHtml(archivo.getNombre()) + "\">" + getHTMLIconoSegunExtension(archivo.getNombre()) + escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(), 32)) + "</a>\n";
            if (descripcionCompleto.compareTo("") != 0) {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("", descripcionCompleto);
            }
            //si el archivo se subio despues del ultimo acceso a materiales, avisa

            ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());

            // Looks up the last time this persona opened materials in this aula. The value is the
            // same for every file in the loop.
            Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecurso(pagina.getIdAula(), pagina.getIdPersona(), RECURSOS.MATERIALES);

            // A null result means materials were never accessed. Today's date is used instead, so
            // only files whose upload time is after it get the new-file alert.
            if (fechaUltimoAcceso == null) {
                //Si es la primera vez que accede se seta a la variable hoy para luego mostrarlo como comparacion
                fechaUltimoAcceso = Utils.hoySqlDate();
            }

            // The comparison is strict: a file uploaded exactly at the last-access time is not
            // flagged.
            if (fechaUltimoAcceso.before(archivo.getFechaUp())) {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionAlerta("", "Es la primera vez que tenes acceso a este archivo");
            }
            htmlArchivoAMostrar += "</td>\n";

            //fecha de subida del archivo al sistema
            htmlArchivoAMostrar += "<td width=\"60\">\n";
            htmlArchivoAMostrar += Utils.getStrSqlDate(archivo.getFechaUp()) + "\n";
            htmlArchivoAMostrar += "</td>\n";

            //tamaño del archivo

            String medida = "Mb";
            Double size = new Double(archivo.getTamanio().doubleValue() / deKBaMB);
            if (size < 1) {
                size = new Double(archivo.getTamanio().doubleValue());
                medida = "Kb";
            }// si es menor a 1 mostramos en Kb

            htmlArchivoAMostrar += "<td width=\"50\">\n";
            htmlArchivoAMostrar += "<span title=\"Tama&ntilde;o\">" + ManejoString.cortarDouble(size) + "<strong>" + medida + "</strong></span>\n";
            htmlArchivoAMostrar += "</td>\n";

            //cantidad de descargas del archivo
            htmlArchivoAMostrar += "<td width=\"60\">\n";

            // A null download count is shown as 0.
            if (archivo.getCantidadDownloads() != null) {
                cantidadDescarga = archivo.getCantidadDownloads().toString();
            } else {
                cantidadDescarga = "0";
            }
            htmlArchivoAMostrar += cantidadDescarga + "\n";

            htmlArchivoAMostrar += "</td>\n";

            htmlArchivoAMostrar += "<td width=\"120\">\n";

            //info del archivo
            String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=MaterialesInfo&" + "idArchivo" + "=" + archivo.getId();
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInfoModal("cargarContenidoYAbrirModal('info_material','" + pathPagina + "','Datos_Material');", "");
            //muestra el icono de si esta o no analizado el archivo
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivo);
            htmlArchivoAMostrar += "</td>\n";

            //aulas o personas con las que se comparte
            htmlArchivoAMostrar += "<td width=\"90\">\n";

            // The plural "s" is added only for more than one; a count of zero reads "0 aula" or "0
            // persona".
            if (arcivosCompartidosConAulas) {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("aulascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.AULA, "#5bc0de", archivo.getAulasAsociadasAlMaterial().size() + " aula" + (archivo.getAulasAsociadasAlMaterial().size() > 1 ? "s" : ""), getHTMLAulasCompartidas(archivo.getAulasAsociadasAlMaterial()));
            } else {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("personascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.USUARIO, "#5bc0de", archivo.getPersonasCompartidas().size() + " persona" + (archivo.getPersonasCompartidas().size() > 1 ? "s" : ""), getHTMLPersonasCompartidas(archivo.getPersonasCompartidas()));
            }

            htmlArchivoAMostrar += "</td>\n";

            htmlArchivoAMostrar += "\n<!-- CIERRE Archivo " + escaparHtml(archivo.getNombre()) + " (" + archivo.getId() + ") -->\n";
            htmlArchivoAMostrar += "</tr>\n";
            html += htmlArchivoAMostrar;
        }
        return html;
    }

    public String materialesAsociadosAlAula() throws Exception {
        String html = "";

        // These column lists leave out idObj, which the thead below adds as the first header. The
        // idObj column must stay first, because the row builders emit the id in that position.
        String[] columnasMio = new String[]{"Archivo", "Compartido por", "Fecha", "Tama&ntilde;o", "Descargas", "Info"};
        String[] columnasComp = new String[]{"Archivo", "Fecha", "Tama&ntilde;o", "Descargas", "Info", "Compartido con"};

        //Forward
        ContenidoMaterialesDescarga contenidoMaterialesDescarga = new ContenidoMaterialesDescarga(pagina);
        String paginaForward = contenidoMaterialesDescarga.getNombrePagina();
        // The download form targets the compression action for shared materials, scoped to the
        // current aula and persona.
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.COMPRIMIR);
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, PARAMETROS_PAGINAS.RECURSO_COMPRIMIR, RECURSOS.MATERIALES_COMPARTIDOS);
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idAula", pagina.getIdAula());
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idPersona", pagina.getIdPersona());


        // This is a JavaScript button definition injected into the table script; its trailing
        // comma assumes more entries follow. With no rows selected it only alerts. Otherwise it
        // appends one "&idArchivos=" pair per selected idObj and submits to paginaForward in a new
        // window.
        String botonDescarga = "";
        botonDescarga += "    {text: 'Descargar',\n";
        botonDescarga += "        action: function () {\n";
        botonDescarga += "          var count = table.rows( { selected: true } ).count();\n";
        botonDescarga += "           if(count==0){\n";
        botonDescarga += "             alert('Debe seleccionar uno o mas registros para descargar');\n";
        botonDescarga += "           }else{\n";
        botonDescarga += "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
        botonDescarga += "             var i=0;\n";
        botonDescarga += "             var archivos=\"\";\n";
        botonDescarga += "             for(i=0;i<data.length;i++){\n";
        botonDescarga += " \t            archivos =archivos+\"&" + "idArchivos" + "=\"+data[i]; \n";
        botonDescarga += "             }\n";
        botonDescarga += "\t\t\t realizaSubmitVentanaNueva('" + paginaForward + "'+archivos,document.editar);\n";
        botonDescarga += "           }\n";
        botonDescarga += "        }\n";
        botonDescarga += "    },\n";


        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());

        Set materialAsociado = aula.getMaterialAsociado();
        Set archivosCompartidos = persona.getArchivosCompartidos();

        String msj1 = "";
        String msj2 = "";
        // Materials associated with the aula are listed only on comision or curso pages; on other
        // pages the messages leave out the aula wording.
        if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso) {
            msj1 = "asociados al aula o ";
            msj2 = "No hay materiales asociados al aula o ";
        }

        // The empty message shows only when both sets are empty. The aula set is still checked on
        // pages that never list it.
        if (materialAsociado.isEmpty() && archivosCompartidos.isEmpty()) {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", msj2 + "ning&uacute;n usuario te ha compartido materiales.");
        } else {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Archivos " + msj1 + "que me compartieron");

            html += jQueryUIPluginsTablas.getHTMLScriptTabla("asociadoAula", true, true, true, columnasMio, 1, "", false, true, false, pagina.getPathRaiz(), true, true, false, false, false, false, false, "", false, "", true, botonDescarga);
            html += "<table id='asociadoAula'  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >";
            html += "    <thead>\n";
            html += "      <tr>";
            html += "        <th >idObj</th>";
            html += "        <th >Archivo</th>";
            html += "        <th >Compartido por</th>";
            html += "        <th >Fecha</th>";
            html += "        <th >Tama&ntilde;o</th>";
            html += "        <th >Descargas</th>";
            html += "        <th >Info</th>";
            html += "      </tr>";
            html += "    </thead>\n";
            html += "    <tbody>\n";

            if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso) {
                // Aula materials come first in the table, before files shared by other people.
                // Each call fills only the argument that is not null.
                html += getHTMLArchivoCompartido(Utils.ordenarAlfabeticamenteVectorDeArchivoCompartidoAula(materialAsociado), null);
            }
            html += getHTMLArchivoCompartido(null, Utils.ordenarAlfabeticamenteVectorDePersonaArchivoCompartida(archivosCompartidos));
            html += "    </tbody>\n";
            html += "</table>";
            html += "<br>";
        }

        ControlMaterial controlMaterial = new ControlMaterial(persistencia);
        //Materiales personales del usuario que se encuentran compartidos.
        Vector mismaterialesCompartidosAlAula = controlMaterial.getArchivosCompartidoConAulas(persona.getId());
        Vector mismaterialesCompartidosAPersonas = controlMaterial.getArchivosCompartidoAPersonas(persona.getId());

        // A null vector is treated the same as an empty one when deciding whether to show the
        // "sharing" table.
        if ((mismaterialesCompartidosAlAula != null && !mismaterialesCompartidosAlAula.isEmpty()) || (mismaterialesCompartidosAPersonas != null && !mismaterialesCompartidosAPersonas.isEmpty())) {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Archivos que est&aacute;s compartiendo");
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("compartidoCon", true, true, true, columnasComp, 1, "", false, true, false, pagina.getPathRaiz(), true, true, false, false, false, false, false, "", false, "", true, botonDescarga);
            html += "<table id='compartidoCon' class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >";
            html += "    <thead>\n";
            html += "      <tr>";
            html += "        <th >idObj</th>";
            html += "        <th >Archivo</th>";
            html += "        <th >Fecha</th>";
            html += "        <th >Tama&ntilde;o</th>";
            html += "        <th >Descargas</th>";
            html += "        <th >Info.</th>";
            html += "        <th >Compartido con</th>";
            html += "      </tr>";
            html += "    </thead>\n";
            html += "    <tbody>\n";
            // Both groups go into the same tbody: files shared with aulas first, then files shared
            // with personas.
            html += getHTMLMisArchivosCompartidos(mismaterialesCompartidosAlAula, persona, true);
            html += getHTMLMisArchivosCompartidos(mismaterialesCompartidosAPersonas, persona, false);
            html += "    </tbody>\n";
            html += "</table>";
            html += "<br>";
        } else {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No has compartido materiales");
        }
        return html;
    }
}
