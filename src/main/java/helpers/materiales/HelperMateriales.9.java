package helpers.materiales;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.materiales.ContenidoMisMateriales;

import comun.MyException;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TEXTOS;

import helpers.Helper;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Carpeta;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Persona;

import server.Singleton;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperMateriales extends Helper{
    
    public String getHTMLModificarArchivoCompartido() throws Exception {
        String idArchivo = this.pagina.getParameter("idArchivoModificar");
        String html = "";
        String actionForm = "";

        // form principal a enviar
        ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(pagina);
        actionForm = contenidoMisMateriales.getPathNombrePagina();
        Archivo archivo = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", new Long(idArchivo));
        html += " <form action=\"" + actionForm + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"form_modificar\" id=\"form_modificar\">\n";
        html += "<input type=\"hidden\" value=\"" + archivo.getId() + "\" name=\"" + "idArchivoModificar" + "\" id=\"" + "idArchivoModificar" + "\" />\n";
        html += "<input type=\"hidden\" value=\"" + ACCIONES_A_REALIZAR.MODIFICAR_COMPARTIR_MI_ARCHIVO + "\" name=\"" + "Accion" + "\" id=\"" + "Accion" + "\" />\n";
        html += "        <fieldset>\n";
        html += "         <legend>Compartir Archivo</legend>\n";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
                "", "Aulas donde se compartir&aacute;",
                ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO,
                this.getHTMLSelectMultipleAulas(ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO + "Modificar", archivo.getAulasAsociadasAlMaterial()), false, false, "");

        //obtener search persona
        ContenidoBuscarPersona contenidoBusquedaPersona = new ContenidoBuscarPersona(this.pagina);
        String paginaBuscarPersona = contenidoBusquedaPersona.getPathNombrePagina();

        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "modificarArchivo");
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "false");

        String htmlCompartir = "";
        htmlCompartir += "<span id=\"ajaxMultiplesPersonasModificar\">";
        htmlCompartir = htmlCompartir + this.getHTMLSelectMultiplePersonas(archivo.getId(), "multiplesPersonasModificar", true);
        htmlCompartir = htmlCompartir + "</span>";

        htmlCompartir += " <input name=\"btnCompartirPersona\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"btnCompartirPersona\"" +
                " onClick=\"submitBusquedaPersona('" + paginaBuscarPersona + "')\" value=\"Agregar persona a compartir\" />";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
                "", "Compartir con los usuarios",
                "multiplesPersonasModificar", htmlCompartir, false, false, "");

        html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
                "<input name=\"btnModificar\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" id=\"btnCancelar\" "
                + " onClick=\"setearAccionPaginaDondeIrYsubmit('" + ACCIONES_A_REALIZAR.CANCELAR + "',this.form,'" + actionForm + "')\" value=\"" + ACCIONES_A_REALIZAR.CANCELAR + "\" />",
                "<input name=\"btnModificar\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"btnModificar\" "
                + " onClick=\"controlModificacionArchivoCompartido()\" value=\"Modificar Archivo\" />");
        html += "        </fieldset>\n";
        html += "       </form>\n";

        return html;
    }

    public String modificarArchivo(String idArchivo, String nombre, String descripcion, String[] idAulasAsociar, String[] idPersonasAsociar, boolean miMaterial) throws Exception {
        ControlMaterial controlMaterial = new ControlMaterial(this.persistencia);
        Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
        Archivo archivo_a_modificar = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", new Long(idArchivo));
        String pathArchivoAbsoluto = "";

        if(miMaterial) {
            pathArchivoAbsoluto = this.pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(), persona.getId().toString(), true);
        } else {
            pathArchivoAbsoluto = this.pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(archivo_a_modificar.getCarpeta().getId()), false);
        }

        controlMaterial.modificarArchivo(pathArchivoAbsoluto, nombre, descripcion, idAulasAsociar, idPersonasAsociar, persona.getId(), new Long(idArchivo), miMaterial);
        this.pagina.getSession().setAttribute("estadoCarpetaID" + archivo_a_modificar.getCarpeta().getId(), null);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    public String modificarArchivoCompartido(String idArchivo, String[] idAulasAsociar, String[] idPersonasAsociar) throws Exception {
        ControlMaterial controlMaterial = new ControlMaterial(this.persistencia);
        Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
        Archivo archivo_a_modificar = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", new Long(idArchivo));
        String pathArchivoAbsoluto = "";
        pathArchivoAbsoluto = this.pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(), persona.getId().toString(), true);
        controlMaterial.modificarArchivoCompartido(pathArchivoAbsoluto,  idAulasAsociar, idPersonasAsociar, persona.getId(), new Long(idArchivo));
        this.pagina.getSession().setAttribute("estadoCarpetaID" + archivo_a_modificar.getCarpeta().getId(), null);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    public String getHTMLGaleriaImagen() throws Exception {
        String html = "";
        try {
        String pathCarpeta = Singleton.HOME_DIR_CARPETA_PERSONAL;
        ControlMaterial controlMaterial = new ControlMaterial(persistencia);
        Vector carpetasHijas = null;
        Carpeta carpetaMisImagenes = null;
        String pathRelativo;

        Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
        String nombreCarpetaPersonal = "idPersona" + this.pagina.getIdPersona() + "nroDoc" + persona.getNumeroDoc();
        
        //verificar si tiene carpeta personal
        MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
        if (carpetaPersonal == null) {// si la carpeta personal es null entonces creo la carpeta personal
            controlMaterial.crearCarpetaPersonal(persona.getId(), pathCarpeta, nombreCarpetaPersonal);//creo la carpeta personal de la persona
            persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
            carpetaPersonal = persona.getCarpetaPersonal();

        }

        // obtener id de la carperta de imágenes
        carpetasHijas = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta", "nombre", "nombre==\"misImagenes\" & padre.id==" + carpetaPersonal.getId());
        if ((carpetasHijas == null) || (carpetasHijas.isEmpty())) {
                    //averiguo si se encuentra fisicamente el directorio de imágenes en el servidor o si no fue creado por un error de integridad en la base de datos
                   File f = new File(pathCarpeta + nombreCarpetaPersonal + "/" + ManejoString.eliminarCaractaresRaros("misImagenes"));
                   if (f.exists()){// Este mensaje es porque el directorio se encuentra fisicamente en el servidor y no esta
                                      // en la base de datos
                       return "No tiene creada la carpeta misImagenes en la base de datos. Envie un mail informando lo sucedido a " + DATOS_GENERALES.MAIL_CONTACTO +", muchas gracias.";
                   } else{
                        // Como el directorio no existe fisicamente se crea, y se vuelve a recuperar la carpeta de imágenes en carpetasHijas.
                        controlMaterial.crearCarpeta(pathCarpeta + nombreCarpetaPersonal, "misImagenes", carpetaPersonal.getId(), null);
                        // se vuelve a recuperar la carpeta de imágenes en carpetasHijas.
                        carpetasHijas = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta", "nombre", "nombre==\"misImagenes\" & padre.id==" + carpetaPersonal.getId());
                        if ((carpetasHijas == null) || (carpetasHijas.isEmpty())) {// como creo la carpeta y sigue estando vacio entonces dar mensaje de error.
                            return "No tiene creada la carpeta misImagenes. Envie un mail informando lo sucedido a " + DATOS_GENERALES.MAIL_CONTACTO +", muchas gracias.";
                        } else {
                            // la carpeta se encuentra entonces se carga en carpetaMisImagenes
                            carpetaMisImagenes = (Carpeta) carpetasHijas.get(0);
                        }
                   }

            } else {
            // la carpeta se encuentra
            carpetaMisImagenes = (Carpeta) carpetasHijas.get(0);
        }

        // ruta de la carpeta "misImagenes"
        pathRelativo = pathCarpeta + nombreCarpetaPersonal + "/" + "misImagenes" + "/";


            // se buscan los archivos en la base
        Vector archivosDeCarpeta = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "fechaUp descending", "carpeta.id==" + carpetaMisImagenes.getId());

        // se empieza a dibujar
        html += "        <fieldset>\n";
        html += "         <legend>Galer&iacute;a de im&aacute;genes</legend>\n";
        html += "<div id='content'>\n";
        html += "<div id='image-gallery'>\n";
        html += "<div id='contenedorImagenesGaleria'>\n";
        String pathRelativoArchivo = "";
        String descripcion = "";
        String descripcionCompleto = "";
        int contador = 0;
            boolean cerrarDiv=false;
            String desc = "-";
            String medida = "Mb";
            double deKBaMB = 1000;
            Double size; 
            html += "<!-- Start of Flickr Badge -->\n";
            html += "<div id=\"flickr_badge_uber_wrapper\">\n";
            html += "<div id=\"flickr_badge_wrapper\">\n";
            html += "<!-- Enter your own flickr badge href below -->\n";
            html += "<table>\n";
            html += "<tr>\n";
            
            for (Iterator i = archivosDeCarpeta.iterator(); i.hasNext(); ) {
        Archivo archivo = (Archivo) i.next();
                pathRelativoArchivo = this.obtenerPathRelativoArchivoPersonal(archivo, this.pagina.getIdPersona());
		String pathlower = pathRelativoArchivo.toLowerCase();
                if (pathlower.endsWith(".jpg") || pathlower.endsWith(".jpeg") || pathlower.endsWith(".png") || pathlower.endsWith(".bmp") || pathlower.endsWith(".gif")) {
                     
                    if ((archivo.getDescripcion()!=null) && (archivo.getDescripcion().compareTo("")!=0)){
                        descripcion = ManejoString.reduceNombre(archivo.getDescripcion(),45);
                        descripcionCompleto= archivo.getDescripcion();
                    }
                    else {
                        descripcion = "";
                        descripcionCompleto= "";
                    }
                    
                    html+="<td>\n";
                    html+="<table>\n";
                    html+="<tr>\n";
                    html+="<td align=\"center\">\n";
                    medida="Mb";
                     size = new Double(archivo.getTamanio().doubleValue()/ deKBaMB);
                    if (size<1){
                        size = new Double(archivo.getTamanio().doubleValue());
                        medida = "Kb";
                    }
                    if ((archivo.getDescripcion()!=null) && (archivo.getDescripcion().compareTo("")!=0)){
                        desc = ManejoString.reduceNombreArchivo(archivo.getDescripcion(),20);
                    }
                    else {
                        desc = "-";
                    }
                   html+="<div class=\"flickr_badge_image\" id=\""+archivo.getId()+"\"><div align=\"center\"><label><strong>"+escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(),15))+"</strong></label></div><br><div align=\"center\"><a href=\"#\"><img src=\""+escaparHtml(pathRelativoArchivo)+"\" alt=\""+escaparHtml(descripcionCompleto)+"\" id=\"imagen"+archivo.getId()+"\" title=\""+escaparHtml(descripcionCompleto)+"\" height=\"75\" ></a></div><br><div align=\"center\"><span title=\"Tama&ntilde;o\">"+ManejoString.cortarDouble(size)+"<strong>"+medida+"</strong></span></div><br>";
                   html+="<div align=\"center\"><label>"+escaparHtml(desc)+"</label></div>";
                    html+="<input type=\"hidden\" name=\"oculto_nombre_"+archivo.getId()+"\" id=\"oculto_nombre_imagen"+archivo.getId()+"\" value=\""+escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(),30))+"\" >";
                    html+="<input type=\"hidden\" name=\"oculto_"+archivo.getId()+"\" id=\"oculto_imagen"+archivo.getId()+"\" value=\""+escaparHtml(descripcion)+"\" >";
                    html+="<input type=\"hidden\" name=\"oculto_path_"+archivo.getId()+"\" id=\"oculto_path_imagen"+archivo.getId()+"\" value=\""+escaparHtml(pathRelativoArchivo)+"\" >";
                    html+="</div>\n";
                    html+="</td>\n";
                    html+="</tr>\n";
                    html+="<tr>\n";
                    html+="<td align=\"center\">\n";
                    html += "<a name=\"insertar_" + archivo.getId() + "\" onclick=\"window.close();window.focus();opener.insertarImagenSeleccionada('" + escaparHtml(escaparJs(pathRelativoArchivo)) + "','" + escaparHtml(escaparJs(descripcion)) + "');\"" + " id=\"insertar_" + archivo.getId() + "\" href=\"#\">Insertar</a>\n";
                    html+="</td>\n";
                    html+="</tr>\n";
                    html+="</table>\n";
            
                    html+="</td>\n";
                    contador++;
            }
           
        }
            html+="</tr>\n";
            html+="</table>\n";
            html+="</div>\n";
            html+="</div>\n";
            html+="<!-- End of Flickr Badge -->\n";
        html += "</div>";
        html += "</div>\n";
        html += "</div>\n";
        html += "        </fieldset>\n";
        } catch (MyException e) {
            e.printStackTrace();
        }
        return html;
    }

    private static String escaparHtml(String s) {
        if (s == null) {
            return s;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String escaparJs(String s) {
        if (s == null) {
            return s;
        }
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\r", "\\r").replace("\n", "\\n");
    }

    public String getPathImagenInsertada(Long idArchivo) {
        String html = "";
        Archivo archivo = null;
        try {
            archivo = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
            html = this.obtenerPathRelativoArchivoPersonal(archivo, this.pagina.getIdPersona());
        } catch (MyException e) {
            e.printStackTrace();
            html = "";
        } catch (Exception e) {
            e.printStackTrace();
            html = "";
        }
        return html;
    }
}
