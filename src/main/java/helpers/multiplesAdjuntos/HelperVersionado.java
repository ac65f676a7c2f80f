/*
 * Renders the HTML for a popup that lists an attachment's stored versions, and passes version
 * deletion on to ControlVersionado. Both HTML builders load the Archivo through the inherited
 * persistencia and build a post target back to siat/visualizar_versiones_archivo.jsp that carries
 * along the versioning and deletion request parameters. Each then emits the table script from
 * jQueryUIPluginsTablas, followed by a form whose table rows show the stored file and the versions
 * ControlVersionado returns. The resubmission listing relies on nombresReentregas to group
 * versions by the 30-character key that begins at "REHACER" in file names. File names, author
 * names and the entry label pass through escaparHtml before they are written into markup.
 */
package helpers.multiplesAdjuntos;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.actividades.ContenidoEnviarYVerActividad;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;

import java.sql.Date;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;

import server.multiplesAdjuntos.ControlVersionado;
import server.calendario.ControlCalendario;

import utils.Utils;
import utils.js.jQueryUIPluginsTablas;

/**
 * Helper para los métodos requeridos para el multiple archivos versionado en SIAT
 *
 */
public class HelperVersionado extends Helper {

    /**
     * The page goes to Helper, and the pagina and persistencia fields used by every method here
     * are inherited from it.
     */
    public HelperVersionado(Pagina p) {
        super(p);
    }

    /**
     * Builds the plain version popup: the stored file first, labelled as the current version, then
     * one row per stored version. When eliminar is requested and versions exist, the table gets a
     * delete button bound to the form below. A missing Archivo or author makes the getters fail
     * with an exception, since the results are dereferenced without checks.
     */
    public String getHTMLVersionesArchivos(Long idArchivo,boolean eliminar) throws Exception{
        String html = "";
                
        Archivo archivo = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
        String href;
        String versionar ="";
        // Echoing the request's versioning parameter into the form target keeps the versioning
        // mode when the form posts back to the same page.
        if(pagina.getParameter(PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD) !=null){
            versionar= new StringBuffer("&").append(PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD).append("=").append(pagina.getParameter(PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD)).toString();
        }
        String eliminacion = "";
        String botonCerrar = "";
        // Deletion is offered only when at least one stored version exists, so a file with zero
        // versions never gets a delete button even if the caller asks for one.
        eliminar = eliminar && (archivo.getCantidadArchivosVersionados()>0);
        
        // Any value of ELIMINAR_VERSION in the request is normalised to "SI" in the post target.
        if(pagina.getParameter(PARAMETROS_PAGINAS.ELIMINAR_VERSION)!=null)
                  eliminacion=new StringBuffer("&").append(PARAMETROS_PAGINAS.ELIMINAR_VERSION).append("=SI").toString();
        
        // For file id 42 with no extra parameters, this yields the root path followed by
        // siat/visualizar_versiones_archivo.jsp?idArchivo=42, with the optional fragments appended
        // in a fixed order.
        href = new StringBuffer(String.valueOf(pagina.getPathRaiz())).append("siat/visualizar_versiones_archivo.jsp?")
                .append("idArchivo").append("=").append(archivo.getId())
                .append(versionar).append(eliminacion).toString();
        
        
        int cantVersiones = archivo.getCantidadArchivosVersionados();
        
        String [] columnas = {"Versi&oacute;n","Fecha subido","Autor"};
        boolean botonEliminar = false;
        if(eliminar && cantVersiones>0)
            botonEliminar = true;
        
        // The delete action names the form id versionesArchivoElim and the field
        // nroArchivoVersionadoElim, so the form opened below must keep that id for the button to
        // reach it.
        html += jQueryUIPluginsTablas.getHTMLScriptTabla("versionesArchivo", true, false, true, columnas, 1, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "",
                botonEliminar, jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("versionesArchivoElim","nroArchivoVersionadoElim"), false, "");
        
        // The target is escaped because it holds & separators and a value copied from the request.
        html += new StringBuffer("<form action=\"").append(escaparHtml(href)).append("\" method=\"post\" enctype=\"multipart/form-data\" name=\"versionesArchivoElim\" id=\"versionesArchivoElim\">").toString();
        
        html += new StringBuffer("<fieldset>\n      <legend>archivo: ").append(escaparHtml(archivo.getNombreReal())).append("</legend>\n").toString();
        
        html += new StringBuffer("      <table id='versionesArchivo' class='").append(ESTILOS_CSS.TABLAS).append("' cellspacing='0' width='100%' >\n").toString();
        
                html+= new StringBuffer("        <thead>\n").toString();
        
                // The header has four cells, idObj, Versión, Fecha subido and Autor. Every row
                // written below must supply exactly four cells in the same order.
                html+= new StringBuffer("        <tr>")
                        .append("<th>idObj</th>")
                        .append("<th width=\"120\">Versi&oacute;n</th>")                      
                        .append(" <th width=\"120\" >Fecha subido</th> <th>Autor</th>").toString();         
                
                html += new StringBuffer("</tr>\n").toString();
                html += new StringBuffer("        </thead>\n").toString();
        
        html += new StringBuffer("        <tbody>\n").toString();
        html += new StringBuffer("        <tr>\n").toString();
        // The stored file is numbered one past the stored version count. With 3 stored versions,
        // it shows as version 4 and is marked "(Actual)".
        html += new StringBuffer("          <td>").append((cantVersiones+1)).append("</td>\n").toString();
        html += new StringBuffer("          <td>\n")
                .append("           <a href=\"").append(getPath(archivo.getPath()))
                .append("/").append(escaparHtml(archivo.getNombre())).append("\">")
                .append("Versi&oacute;n ").append(cantVersiones+1).append(" </a>\n")
                .append("          ").append("(Actual)</td>\n").toString();
        
        html += new StringBuffer("          <td>").append(Utils.getStrSqlDate(archivo.getFechaUp())).append(" &nbsp; ").append(Utils.getHoraTimestamp(archivo.getFechaUp())).append("&nbsp;hs. </td>\n")
               .append("          <td>").append(escaparHtml(archivo.getAutor().getNombreYApellido())).append("</td>\n").toString();
              
        html += new StringBuffer("        </tr>\n").toString();
        
        ControlVersionado ctrlVersion = new ControlVersionado(persistencia);
        // Rows follow the order ControlVersionado returns, and each row shows the version's own
        // nroVersion rather than a computed number.
        Vector archivosVer = ctrlVersion.obtenerArchivosVersionados(idArchivo);
        
        for (int j = 0; j < archivosVer.size(); j++) {
            ArchivoVersionado archVer = (ArchivoVersionado) archivosVer.elementAt(j);
            html += new StringBuffer("        <tr>\n").toString();
            
            html += new StringBuffer("          <td>").append(archVer.getNroVersion()).append("</td>\n").toString();
            
            // Version files are linked from the current file's directory, so a version is
            // reachable only if it is stored alongside the current file.
            html += new StringBuffer("          <td>\n")
            .append("           <a href=\"").append(getPath(archivo.getPath()))
            .append("/").append(escaparHtml(archVer.getNombre()))
            .append("\" > ").append("Versi&oacute;n ").append(archVer.getNroVersion()).append("</a>\n")
            .append("          </td>\n").toString();
           
            html += new StringBuffer("          <td>").append(Utils.getStrSqlDate(archVer.getFechaUp())).append(" &nbsp; ").append(Utils.getHoraTimestamp(archVer.getFechaUp())).append("&nbsp;hs. </td>\n")
            .append("          <td>").append(escaparHtml(archVer.getAutor().getNombreYApellido())).append("</td>\n").toString();
           
            html += new StringBuffer("        </tr>\n").toString();
        }
        
        html += new StringBuffer("        </tbody>\n").toString();
        html+="</table></fieldset>";
        html += new StringBuffer("           <p><center>\n").toString();
        // botonCerrar is still empty at this point, so the button only closes the window.
        html += new StringBuffer("             <input type=button class=\"")
        .append(ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR).append("\" onClick=\"")
        .append(botonCerrar).append("javascript:self.close();\" value=\"Cerrar Ventana\">\n").toString();
        html += new StringBuffer("           </center></p>\n").toString();
        
        
        return html;
    }
    
    /**
     * Builds the popup for an activity delivery (nombreVersionarEntregaActividad equal to
     * "Entrega") or for its resubmissions (any other value). Versions are numbered by counting
     * down from the size of the version list for that name. The resubmission view splits versions
     * into one table per key from nombresReentregas, and the numbering runs on across those
     * tables.
     */
    public String getHTMLVersionesDeEntregaReentrega(Long idArchivo, String nombreVersionarEntregaActividad,boolean eliminar) throws Exception {
        String html = "";
        
        Archivo archivo = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
        String href;
        String versionar ="";
        if(pagina.getParameter(PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD) !=null){
            versionar= new StringBuffer("&").append(PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD).append("=").append(pagina.getParameter(PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD)).toString();
        }
        String eliminacion = "";
        String botonCerrar = "";
        new ContenidoEnviarYVerActividad(this.pagina);
        if(eliminar){
            botonCerrar ="";
        }
        
        
        // As in the plain listing, deletion needs at least one stored version of any name, even
        // though the rows below come from a name-filtered list.
        eliminar = eliminar && (archivo.getCantidadArchivosVersionados()>0);
        
        if(pagina.getParameter(PARAMETROS_PAGINAS.ELIMINAR_VERSION)!=null)
                  eliminacion=new StringBuffer("&").append(PARAMETROS_PAGINAS.ELIMINAR_VERSION).append("=SI").toString();
        
        href = new StringBuffer(String.valueOf(pagina.getPathRaiz())).append("siat/visualizar_versiones_archivo.jsp?")
                .append("idArchivo").append("=").append(archivo.getId())
                .append(versionar).append(eliminacion).toString();
        
        ControlVersionado ctrlVersion = new ControlVersionado(persistencia);
        // Only versions recorded under the given name are fetched. Their count is the starting
        // point for every label number below.
        Vector archivosVer = ctrlVersion.obtenerArchivosVersionadosDeNombre(idArchivo,nombreVersionarEntregaActividad);
        int cantVersiones = archivosVer.size();
        
        boolean ultimoArchivo = false;
        boolean botonEliminar = false;
        if(eliminar && cantVersiones>0)
            botonEliminar = true;
        
        String [] columnas = {"Versi&oacute;n","Fecha subido","Autor"};
        html += jQueryUIPluginsTablas.getHTMLScriptTabla("versionesArchivo", true, false, true, columnas, 1, "", false, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "",
                botonEliminar, jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("versionesArchivoElim","nroArchivoVersionadoElim"), false, "");
        
        html+=new StringBuffer("<form action=\"").append(escaparHtml(href)).append("\" method=\"post\" enctype=\"multipart/form-data\" name=\"versionesArchivoElim\" id=\"versionesArchivoElim\">").toString();
        
        
        html += new StringBuffer("<fieldset>\n      <legend>archivo: ").append(escaparHtml(archivo.getNombreReal())).append("</legend>\n").toString();
        
        // The comparison is exact and case-sensitive. Any other label, including null-free
        // variants of "Entrega", takes the resubmission branch.
        if(nombreVersionarEntregaActividad.compareTo("Entrega")==0){
            html += new StringBuffer("      <table id='versionesArchivo' class='").append(ESTILOS_CSS.TABLAS).append("' cellspacing='0' width='100%' >\n").toString();
            html+= new StringBuffer("        <thead>\n").toString();
            html+= new StringBuffer("        <tr>")
            .append("<th>idObj</th>")
            .append("<th width=\"120\">Versi&oacute;n</th>")
            .append(" <th width=\"120\" >Fecha subido</th> <th>Autor</th>").toString();
            html += new StringBuffer("</tr>\n").toString();
            html += new StringBuffer("        <thead>\n").toString();
            html += new StringBuffer("        <tbody>\n").toString();
            
            
            // The stored file leads the list only when its name lacks "REHACER". Otherwise the
            // current file is a resubmission, and the newest stored delivery version gets the
            // "(Ultimo)" mark instead, through ultimoArchivo.
            if(archivo.getNombre().indexOf("REHACER")==-1){
                html += new StringBuffer("        <tr class='").append(ESTILOS_CSS.FILA_TABLA_DEFECTO).append("' >\n").toString();
                html += new StringBuffer("          <td>").append((cantVersiones+1)).append("</td>\n").toString();
                html += new StringBuffer("          <td>\n")
                .append("           <a href=\"").append(getPath(archivo.getPath()))
                .append("/").append(escaparHtml(archivo.getNombre())).append("\"")
                .append(" title=\"").append(escaparHtml(archivo.getNombre())).append("\"")
                .append(" > ").append(escaparHtml(nombreVersionarEntregaActividad)).append(" ").append(cantVersiones+1).append(" </a>\n")
                .append("          ").append("(Ultimo)</td>\n").toString();
                html += new StringBuffer("          <td>").append(Utils.getStrSqlDate(archivo.getFechaUp())).append(" &nbsp; ").append(Utils.getHoraTimestamp(archivo.getFechaUp())).append("&nbsp;hs. </td>\n")
                .append("          <td>").append(escaparHtml(archivo.getAutor().getNombreYApellido())).append("</td>\n").toString();
                ultimoArchivo=true;
            }
            
            for (int j = 0; j < archivosVer.size(); j++) {
                ArchivoVersionado archVer = (ArchivoVersionado) archivosVer.elementAt(j);
                html += new StringBuffer("        <tr  class='").append(ESTILOS_CSS.FILA_TABLA_DEFECTO).append("'  >\n").toString();
                html += new StringBuffer("          <td>").append(archVer.getNroVersion()).append("</td>\n").toString();
                html += new StringBuffer("          <td>\n")
                .append("           <a href=\"").append(getPath(archivo.getPath()))
                .append("/").append(escaparHtml(archVer.getNombre())).append("\"")
                .append(" title=\"").append(escaparHtml(archVer.getNombre())).append("\"")
                .append("> ").append(escaparHtml(nombreVersionarEntregaActividad)).append(" ").append(cantVersiones-j).append("</a>\n").toString();
                // Only the first stored row is marked last, and only when the stored file was not
                // already listed as the last delivery.
                if(!ultimoArchivo && j==0)
                    html += new StringBuffer("(Ultimo)").toString();
                html += new StringBuffer("          </td>\n          <td>").append(Utils.getStrSqlDate(archVer.getFechaUp())).append(" &nbsp; ").append(Utils.getHoraTimestamp(archVer.getFechaUp())).append("&nbsp;hs. </td>\n")
                .append("          <td>").append(escaparHtml(archVer.getAutor().getNombreYApellido())).append("</td>\n").toString();
                html += new StringBuffer("        </tr>\n").toString();
            }
            
            
        }else{ //es reentrega
            // This is the total of stored versions under any name. It is used only in the first
            // cell of the stored file's row, while the link label uses the name-filtered count.
            int cantVersionesElim = archivo.getCantidadArchivosVersionados();
            
            // The current file's key comes first in this list, so group i == 0 is the one that
            // also shows the stored file.
            Vector reentregas = nombresReentregas(archivo);
            for (int i = 0; i < reentregas.size(); i++) {
                String reentrega_i = (String)reentregas.elementAt(i);
                
                Vector reentE = ctrlVersion.obtenerArchivosDeReentrega(archivo.getId(),reentrega_i);
                // la fecha limite de reenvio va a continuacion del prefijo del nombre
                String fecha = reentrega_i.substring(8, 18);
                // Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
                // IllegalArgumentException otherwise. The substring itself throws when the key is
                // shorter than 18 characters.
                String nombreMostrar = Utils.getStrSqlDate(Date.valueOf(fecha));
                
                
                html += new StringBuffer("  <h5>Fecha l\u00edmite reenvio ").append(nombreMostrar).append("</h5>").toString();
                html += new StringBuffer("      <table id='versionesArchivo' class='").append(ESTILOS_CSS.TABLAS).append("' cellspacing='0' width='100%' >\n").toString();
                
                html+= new StringBuffer("        <thead>\n").toString();
                html+= new StringBuffer("        <tr>")
                .append("<th>idObj</th>")
                .append("<th width=\"120\">Versi&oacute;n</th>")
                .append(" <th width=\"120\" >Fecha subido</th> <th>Autor</th>").toString();
                html += new StringBuffer("        </thead>\n").toString();
                
                // The stored file appears only in the first group, labelled one past the
                // not-yet-reduced count.
                if(i==0){
                    html += new StringBuffer("        <tr class='").append(ESTILOS_CSS.FILA_TABLA_DEFECTO).append("' >\n").toString();
                    html += new StringBuffer("          <td>").append((cantVersionesElim+1)).append("</td>\n").toString();
                    html += new StringBuffer("          <td>\n")
                    .append("           <a href=\"").append(getPath(archivo.getPath()))
                    .append("/").append(escaparHtml(archivo.getNombre())).append("\"")
                    .append(" title=\"").append(escaparHtml(archivo.getNombre())).append("\"")
                    .append(" > Reentrega ").append(cantVersiones+1).append(" </a>\n")
                    .append("          ").append("(Ultimo)</td>\n").toString();
                    html += new StringBuffer("          <td>").append(Utils.getStrSqlDate(archivo.getFechaUp())).append(" &nbsp; ").append(Utils.getHoraTimestamp(archivo.getFechaUp())).append("&nbsp;hs. </td>\n")
                    .append("          <td>").append(escaparHtml(archivo.getAutor().getNombreYApellido())).append("</td>\n").toString();
                }
                // Labels use cantVersiones - j with the remaining count, and each row still shows
                // the stored nroVersion in its first cell.
                for (int j = 0; j < reentE.size(); j++) {
                    ArchivoVersionado archVer = (ArchivoVersionado) reentE.elementAt(j);
                    html += new StringBuffer("        <tr class='").append(ESTILOS_CSS.FILA_TABLA_DEFECTO).append("' >\n").toString();
                    html += new StringBuffer("          <td>").append(archVer.getNroVersion()).append("</td>\n").toString();
                    html += new StringBuffer("          <td>\n")
                    .append("           <a href=\"").append(getPath(archivo.getPath()))
                    .append("/").append(escaparHtml(archVer.getNombre())).append("\"")
                    .append(" title=\"").append(escaparHtml(archVer.getNombre())).append("\"").append("> Reentrega ").append(cantVersiones-j).append("</a>\n").toString();
                    html += new StringBuffer("          </td>\n          <td>").append(Utils.getStrSqlDate(archVer.getFechaUp())).append(" &nbsp; ").append(Utils.getHoraTimestamp(archVer.getFechaUp())).append("&nbsp;hs. </td>\n")
                    .append("          <td>").append(escaparHtml(archVer.getAutor().getNombreYApellido())).append("</td>\n").toString();
                    html += new StringBuffer("        </tr>\n").toString();
                }
                html += new StringBuffer("</table><br/>").toString();
                
                
                
                // Reducing the count by the group size lets numbering continue across groups. With
                // 5 versions split into groups of 2 and 3, the stored file is Reentrega 6, the
                // first group is 5 and 4, and the second is 3, 2 and 1.
                cantVersiones = cantVersiones - reentE.size();
                
            }
            
        }
        
        html += new StringBuffer("        </tbody>\n").toString();
        html += new StringBuffer("</table></fieldset></div>").toString();
        html += new StringBuffer("        </form>\n").toString();
        html += new StringBuffer("           <p><center>\n").toString();
        html += new StringBuffer("             <input type=button class=\"")
        .append(ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR).append("\" onClick=\"")
        .append(botonCerrar).append("javascript:self.close();\" ")
        .append("value=\"Cerrar Ventana\">\n").toString();
        html += new StringBuffer("           </center></p>\n").toString();
        
        return html;
        }
        
        public String getPath (String path) {
            // Turns a disk path into a web path, as the calendar does (also when the files are outside webapps).
            return ControlCalendario.getPath(path);
        }
        
        /**
         * Replaces the five HTML-significant characters with entities and leaves every other
         * character unchanged. A null input returns null, which StringBuffer.append writes as the
         * text "null".
         */
        private static String escaparHtml(String texto) {
            if (texto == null)
                return null;
            StringBuffer sb = new StringBuffer(texto.length());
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
         * Deletes one stored version of a file by its number, passing both values unchanged to
         * ControlVersionado.
         */
        public void eliminarArchivoVersion(Long idArch, int nroVersion) throws Exception {
            ControlVersionado ctrlVersionado = new ControlVersionado(persistencia);
            ctrlVersionado.eliminarArchivoVersion(idArch, nroVersion);
        }
        
        /**
         * Collects the distinct 30-character resubmission keys for a file. The current file's key
         * comes first, followed by keys from its stored versions in the order they are first met.
         * The caller draws one table per key in this order.
         */
        public Vector nombresReentregas(Archivo archivo) throws Exception{
            Vector archivos = new Vector();
            String nombreArchivo = archivo.getNombre();
            
            // The file name must start with "REHACER", or the result is an empty list and the
            // caller renders no resubmission tables. A matching name shorter than 30 characters
            // makes the substring below throw StringIndexOutOfBoundsException.
            if(nombreArchivo.indexOf("REHACER")!=0)
                return archivos;
            
            // los primeros 30 caracteres identifican la reentrega
            String rehacerFL = nombreArchivo.substring(0,30);
            archivos.add(rehacerFL);
            ControlVersionado ctrlVersion = new ControlVersionado(persistencia);
            Vector archivosVer = ctrlVersion.obtenerArchivosVersionados(archivo.getId());
            
            for (int i = 0; i < archivosVer.size(); i++) {
                
                ArchivoVersionado av = (ArchivoVersionado) archivosVer.elementAt(i);
                String nombreAV = av.getNombre();
                String nombreBuscar = "";
                // In version names, "REHACER" may appear at any position, and the key is the 30
                // characters starting there. The substring throws if fewer than 30 characters
                // remain, and names without "REHACER" are skipped.
                int ind = nombreAV.indexOf("REHACER");
                if(ind != -1)
                    nombreBuscar = nombreAV.substring(ind,30 + ind);
                
                
                if(nombreBuscar.length()!=0){
                    boolean encontrado = false;
                    
                    // This is a linear duplicate check by exact string comparison. It stops at the
                    // first match, so each key is added once, keeping the position where it was
                    // first seen.
                    for (int k = 0; k < archivos.size() && !encontrado; k++) {
                        String nombArch = (String)archivos.elementAt(k);
                        if(nombArch.compareTo(nombreBuscar)==0)
                            encontrado = true;
                    }
                    if(!encontrado){
                        archivos.add(archivos.size(), nombreBuscar);
                    }
                }
            }
            return archivos;
        }
    }
