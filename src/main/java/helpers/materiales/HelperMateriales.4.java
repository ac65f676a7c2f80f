package helpers.materiales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesIntentosDescargas;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Carpeta;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperMateriales extends Helper {

    /** genera el contenido html de un folder/carpeta, con todas las acciones para acceder a los archivos que se
        * encuentran dentro de el y a los folders este. */
    public String generandoHTMLCarpetaRequerida(Long idCarpeta, String reconocimientoRecursivo, String tipoMaterial) throws Exception {
        String htmlCarpetaAMostrar = "";
        htmlCarpetaAMostrar += "<ul id=\"list2" + idCarpeta + "\">\n";
        String detallarSiEsVacia;

        String htmlSubCarpeta = "";
        String htmlCopiarCortarCarpeta;
        String eventoAJAXconjQuery;
        String jspResultadoAJAX;

        //datos resultado de la query
        Vector carpetasHijas = persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Carpeta", "nombre", "padre.id==" + idCarpeta);

        //bucle sobre las carpetas del padre
        String htmlDeLasCarpetas = "";
        for (Iterator i = carpetasHijas.iterator(); i.hasNext(); ) {
            final Carpeta hijo = (Carpeta) i.next();
            htmlSubCarpeta = "";
            htmlSubCarpeta += "<input name=\"imagenCarpeta" + hijo.getId() + "\" id=\"imagenCarpeta" + hijo.getId() + "\" type=\"hidden\" value=\"0\">\n";
            jspResultadoAJAX = pagina.getPathPaginas() + "query_materiales.jsp?idCarpetaReq=" + hijo.getId() +
                    "&recoRecu=" + reconocimientoRecursivo + "-" + hijo.getId()
                    + "&tipoMateriales=" + tipoMaterial;
            final String onclick = "abrirCerrarCarpeta('" + hijo.getId() + "','" + jspResultadoAJAX + "');";
            eventoAJAXconjQuery = " onClick=\"" + onclick + "\" ";
            htmlSubCarpeta += "<li><!--carpeta " + hijo.getId() + "-->\n";
            htmlCopiarCortarCarpeta = " <span>\n" +
                    " <input name=\"" + PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA + "\" type=\"checkbox\"" +
                    " id=\"" + reconocimientoRecursivo + "-" + hijo.getId() + "\" " +
                    " title=\"Copiar o cortar\"" +
                    " onclick=\"controlandoCortandoCopiandoRecursividad(this,this.form);destildarArchivoSiCarpeta(this,this.form)\"" +                   
                    " value=\"" + hijo.getId() + "\">\n" +
                    " </span> \n";

            htmlSubCarpeta += htmlCopiarCortarCarpeta;
            htmlSubCarpeta += "<a " + eventoAJAXconjQuery + " ondblclick=\"alert('Para abrir/cerrar la carpeta hacer solo un click')\"  >" +
                    "<span id=\"img-" + hijo.getId() + "\"" + " alt=\"" + escaparHTML(hijo.getNombre()) + "\" >"
                    +
                    TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CARPETA, 1, "", "", "color:black")
                    +
                    "</span>" +
                    "<b>" + escaparHTML(hijo.getNombreReal()) + "</b></a>\n";
            htmlSubCarpeta += "<ul><span id=\"agregando-" + hijo.getId() + "\"></span></ul>\n";
            htmlSubCarpeta += "</li><!--cierre carpeta " + hijo.getId() + "-->\n";
            htmlDeLasCarpetas += htmlSubCarpeta;
        }

        String htmlDeLosArchivos = generarHTMLArchivosDeLaCarpeta(reconocimientoRecursivo, idCarpeta, tipoMaterial);
        htmlCarpetaAMostrar += htmlDeLasCarpetas;
        htmlCarpetaAMostrar += htmlDeLosArchivos;

        if (htmlDeLasCarpetas.compareTo("") == 0 && htmlDeLosArchivos.compareTo("") == 0) {
            //No existe ni archivos ni subcarpetas
            htmlCarpetaAMostrar += "<p><strong>Carpeta Vac&iacute;a</strong></p>";
        }
        htmlCarpetaAMostrar += "</ul>\n";
        htmlCarpetaAMostrar += generarCodigoJavaScript(idCarpeta.toString());

        return htmlCarpetaAMostrar;
    }

    
    
    private String generarHTMLArchivosDeLaCarpeta(String reconocimientoRecursivo, Long idCarpeta,
                                                  String tipoMaterial) throws Exception {
        String html = "";
        final double deKBaMB = 1000;
        ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);
        ControlMaterial controlMaterial = new ControlMaterial(persistencia); //para saber si el usuario activo ya ha abierto un archivo
        Vector<Archivo> vArchivos = new Vector<Archivo>();
        Vector archivosDeCarpeta = persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Archivo", "nombre", "carpeta.id==" + idCarpeta);
        archivosDeCarpeta = Utils.ordenarAlfabeticamenteVectorDeArchivos(archivosDeCarpeta);
        String descripcion = "";
        String descripcionCompleto = "";
        
        String cantidadDescarga = "";
        String htmlArchivoAMostrar = "";
        Set aulasAsociadas = null;
        int cont = 1;
        String tabular = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        for (Iterator i = archivosDeCarpeta.iterator(); i.hasNext(); ) {
            final Archivo archivo = (Archivo) i.next();
            if (archivo.getDescripcion() != null &&
                    archivo.getDescripcion().compareTo("") != 0) {
                descripcion = "&#8226; " + escaparHTML(ManejoString.reduceNombre(archivo.getDescripcion(), 45));
                descripcionCompleto = escaparHTML(archivo.getDescripcion());
            } else {
                descripcion = "";
                descripcionCompleto = "";
            }
            
            if(archivo.getCantidadDownloads() != null){
                cantidadDescarga = archivo.getCantidadDownloads().toString();
            }
            else{
                cantidadDescarga = "0";
            }

            String htmlIconoDescargas = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion
            		(ICONO_FA.ESPACIO+ICONO_FA.DESCARGA_ARCHIVO, "", "", "Cantidad de descargas");
            
            htmlArchivoAMostrar = "<li ><!-- Archivo " + archivo.getId() + " -->\n";
            //checkbox nombre,id id-(id del archivo)
            htmlArchivoAMostrar += " <span>\n" +
                    "<input name=\"" + PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_ARCHIVOS + "\""    +             
                    " type=\"checkbox\""+ 
                    " onclick =\"destildarArchivoSiCarpeta(this,this.form)\""+                    
                    " id=\"" + reconocimientoRecursivo + "-" + archivo.getId() + "\" " +
                    " title=\"Copiar, cortar o comprimir\" value=\"" + archivo.getId() + "\">\n" +
                    " </span> \n";

            String pathRelativoArchivo = "";
            if(tipoMaterial != null && tipoMaterial.compareTo(TEXTOS.TIPO_MATERIALES_PERSONALES) == 0){
                pathRelativoArchivo = obtenerPathRelativoArchivoPersonal(archivo, pagina.getIdPersona());
                aulasAsociadas = archivo.getAulasAsociadasAlMaterial();
            }else{
                pathRelativoArchivo = obtenerPathRelativoArchivo(archivo);
            }

            String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?idArchivoRecienAbierto=" + archivo.getId() + "&idCapetaDelArchivo=" + archivo.getCarpeta().getId();

            final String enlaceIntentoDescarga = contenidoMaterialesIntentosDescargas.getPathNombrePagina() + "&" +
                    "idArchivo" + "=" + archivo.getId() + "&" +
                    "Accion2" + "=" + pathRelativoArchivo;

            //asignando el tamanio del archivo
            String medida = "Mb";
            Double size = new Double(archivo.getTamanio().doubleValue() / deKBaMB);
            if (size < 1) {
                size = new Double(archivo.getTamanio().doubleValue());
                medida = "Kb";
            }

            //nombre del archivo + link a la descarga
            htmlArchivoAMostrar += "<a  target=\"_blank\" href=\"" + enlaceIntentoDescarga + "\" " +
                    " onclick=\"$('#imagen_nunca_abierto_"+ archivo.getId()+ "').hide();" +
                    "$('#" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "').load('" + pagina_jsp_archivo_visto_ajax + "');\"" +
                    " class=\"nombreArchivo\" title=\"" + escaparHTML(archivo.getNombre()) + "\">" +
                    getHTMLIconoSegunExtension(archivo.getNombre()) +
                    escaparHTML(ManejoString.reduceNombreArchivo(archivo.getNombre(), 32)) + "</a>\n" +
                    "<span title=\"" + descripcionCompleto + "\"><i>" + descripcion + "</i></span>\n" +
                    "<br>" + tabular
                    + Utils.getStrSqlDate(archivo.getFechaUp()) +
                    " &#8226; <span title=\"Tama&ntilde;o\">" + ManejoString.cortarDouble(size) + " <strong>" + medida + "</strong></span>"+
                    " &#8226; <span title=\"Cantidad de descargas\">"+cantidadDescarga+"</span>\n"+
                    "<span>"+htmlIconoDescargas+" </span>\n" + "&#8226; ";

            final String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=MaterialesInfo&" +
                    "idArchivo" + "=" + archivo.getId();
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInfoModal
                    ("cargarContenidoYAbrirModal('info_material','" + pathPagina + "','Datos_Material');", "");

            if(tipoMaterial != null && tipoMaterial.compareTo(TEXTOS.TIPO_MATERIALES_PERSONALES) == 0) {
                if (aulasAsociadas.size() > 0) {
                    htmlArchivoAMostrar = htmlArchivoAMostrar + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble
                            ("aulascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.AULA, "#5bc0de", "Compartido en " + aulasAsociadas.size() + " aula" + (aulasAsociadas.size() > 1 ? "s" : ""), getHTMLAulasCompartidas(aulasAsociadas));
                }
                if (archivo.getPersonasCompartidas().size() > 0) {
                    htmlArchivoAMostrar = htmlArchivoAMostrar + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble
                            ("personascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.USUARIO, "#5bc0de", "Compartido con " + archivo.getPersonasCompartidas().size() + " persona" + (archivo.getPersonasCompartidas().size() > 1 ? "s" : ""), getHTMLPersonasCompartidas(archivo.getPersonasCompartidas()));
                }
            }

            htmlArchivoAMostrar += "<input name=\"" + PARAMETROS_PAGINAS.OCULTO_DATOS_NOMBRE_ARCHIVO + "\"" +
                    " type=\"hidden\" id=\"" + archivo.getId() + "Nombre\" value=\"" + escaparHTML(archivo.getNombre()) + "\">\n";

            htmlArchivoAMostrar += "<input name=\"" + PARAMETROS_PAGINAS.OCULTO_DATOS_DESCRIPCION_ARCHIVO + "\"" +
                    " type=\"hidden\" id=\"" + archivo.getId() + "Descripcion\" value=\"" + escaparHTML(archivo.getDescripcion()) + "\">\n";
            
            //creando variable oculta: para ajax
            htmlArchivoAMostrar += "<input name=\"" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\"" +
                    " type=\"hidden\" id=\"" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\"" +
                    " value=\"1\">\n";

            //verifica si el archivo ya fue abierto y para ponerle aun icono de info como dato extra
            if (controlMaterial.nuncaHaAbiertoEsteArchivo(archivo.getId(), pagina.getIdPersona())) {
            	if(archivo.getAutor() == null || ( archivo.getAutor() != null && archivo.getAutor().getId().toString().compareTo(pagina.getIdPersona().toString()) != 0)){
            		htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionAlerta("", "Nunca has abierto este archivo");
            	}
            }
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivo);
            htmlArchivoAMostrar += "\n</li><!-- Cierre Archivo " + archivo.getId() + " -->\n";
            html += htmlArchivoAMostrar;
            ++cont;
        }

        return html;
    }

    //convierte los caracteres especiales de html en entidades
    private static String escaparHTML(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (char c : texto.toCharArray()) {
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

    //icono del archivo segun su extension
    private String getHTMLIconoSegunExtension(String nombreArchivo){    	
    	String pathIconoArchivo = ICONO_FA.NUEVO_ARCHIVO;
    	
    	if(   nombreArchivo.toLowerCase().endsWith("doc")
    	   || nombreArchivo.toLowerCase().endsWith("rtf") 
    	   || nombreArchivo.toLowerCase().endsWith("docx")
    	   || nombreArchivo.toLowerCase().endsWith("doc") ){   		
    		pathIconoArchivo = ICONO_FA.ARCHIVO_WORD;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("xls")
    	   || nombreArchivo.toLowerCase().endsWith("xlsx") 
    	   || nombreArchivo.toLowerCase().endsWith("csv")
    	   || nombreArchivo.toLowerCase().endsWith("xml") 
    	   || nombreArchivo.toLowerCase().endsWith("xlt") 
    	   || nombreArchivo.toLowerCase().endsWith("xltx")) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_EXCEL;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("ppt")
    	   || nombreArchivo.toLowerCase().endsWith("pptx") 
    	   || nombreArchivo.toLowerCase().endsWith("pps")
    	   || nombreArchivo.toLowerCase().endsWith("ppsx") ) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_POWERPOINT;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("zip")
    	   || nombreArchivo.toLowerCase().endsWith("rar") 
    	   || nombreArchivo.toLowerCase().endsWith("tar")
    	   || nombreArchivo.toLowerCase().endsWith("tar.gz") 
    	   || nombreArchivo.toLowerCase().endsWith("jar") ){
    		pathIconoArchivo = ICONO_FA.ARCHIVO_ZIP;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("pdf") ){
    		pathIconoArchivo = ICONO_FA.ARCHIVO_PDF;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("html")
    	   || nombreArchivo.toLowerCase().endsWith("htm") 
    	   || nombreArchivo.toLowerCase().endsWith("mht")
    	   || nombreArchivo.toLowerCase().endsWith("mhtml")) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_LINK;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("avi")
    	   || nombreArchivo.toLowerCase().endsWith("flv") 
    	   || nombreArchivo.toLowerCase().endsWith("mpg")
    	   || nombreArchivo.toLowerCase().endsWith("mpeg") 
    	   || nombreArchivo.toLowerCase().endsWith("mp4")
    	   || nombreArchivo.toLowerCase().endsWith("swf")
    	   || nombreArchivo.toLowerCase().endsWith("mov")
    	   || nombreArchivo.toLowerCase().endsWith("wmv")    	   
    	   ) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_VIDEO;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("jpg")
    	   || nombreArchivo.toLowerCase().endsWith("bmp") 
    	   || nombreArchivo.toLowerCase().endsWith("jpeg")
    	   || nombreArchivo.toLowerCase().endsWith("gif") 
    	   || nombreArchivo.toLowerCase().endsWith("png") ){
    		pathIconoArchivo = ICONO_FA.ARCHIVO_IMAGEN;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("mp3")
    	   || nombreArchivo.toLowerCase().endsWith("wma") 
    	   || nombreArchivo.toLowerCase().endsWith("wav")    	 
    	   || nombreArchivo.toLowerCase().endsWith("ogg") ) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_MUSICA;
    	}
   	
    	return TagsHTML.icon(ICONO_FA.ESPACIO+pathIconoArchivo, 1, "", "", "color:black");
    }
    
}
