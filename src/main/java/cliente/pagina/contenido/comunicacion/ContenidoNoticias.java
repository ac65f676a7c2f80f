/*
 * Describes the news communication view as a set of answers to the hooks that
 * ContenidoComunicacion calls: page and resource names, folder, singular and plural nouns, hot key
 * and the editor to open. getTituloLink is the one member with branching; it chooses the menu
 * tooltip from the runtime type of the current page. A page must be set, by the constructor or
 * setPagina, before the page-dependent members run.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.comunicacionEditar.ContenidoNoticiasEditar;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

public class ContenidoNoticias extends ContenidoComunicacion {
    
    public ContenidoNoticias() {
        super();
    }
    
    
    public ContenidoNoticias(Pagina pagina) {
        this();
        setPagina(pagina);    
    }

    
    protected String generarHtmlBotonAgregarModificar() {
        // Each call builds a new news editor bound to the current page and hands it to the parent
        // overload that produces the add/modify button markup.
        ContenidoNoticiasEditar contenidoNoticiasEditar = new ContenidoNoticiasEditar(getPagina());
        
        return super.generarHtmlBotonAgregarModificar(contenidoNoticiasEditar);
    }
    
    
    public String getTituloComunicacionParticular() {
        return TITULOS_PAGINAS.NOTICIAS; 
    }
    
    
    protected String getNombrePagina() {
        return "noticias.jsp";
    }
    
    
    public String getTituloLink() {

        String titulo;
        
        // Subject pages (commission or course) are tested before career pages. Anything else,
        // including a null page, gets the wording that names the system.
        if ( (getPagina() instanceof PaginaComision) || (getPagina() instanceof PaginaCurso) ) {
            // The key span supplies the first letter of the label: "" + "N" + "oticias" reads
            // "Noticias". The leading double quote and the `">` after the tooltip mean this string
            // completes an attribute value and closes the opening tag.
            titulo = "\"Novedades sobre mi materia\"><i  class='" + ICONO_FA.HERR_NOTICIAS + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>" + getTeclaAccesoRapido() + "</span>oticias</span>";
            
        } else if (getPagina() instanceof PaginaCarrera) {
            titulo = "\"Novedades de la carrera\"><i  class='" + ICONO_FA.HERR_NOTICIAS + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>" + getTeclaAccesoRapido() + "</span>oticias</span>";
            
        } else {
            titulo = "\"Novedades sobre el " + DATOS_GENERALES.SIGLA_SISTEMA + "\"><i  class='" + ICONO_FA.HERR_NOTICIAS + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>" + getTeclaAccesoRapido() + "</span>oticias</span>";
        }
        
        return titulo;
    }
    
    
    public String getNombreRecurso() {
        return RECURSOS.NOTICIAS;
    }
    
    
    public String getNombreComunicacion() {
        return TEXTOS.NOTICIA;
    }

    
    public String getSubcarpetaRecurso() {
        return CARPETAS_ARCHIVOS_RECURSO.NOTICIAS;
    }
    

    public String getNombreComunicacionPlural() {
        return TEXTOS.NOTICIAS;
    }
    
    
    public String getTeclaAccesoRapido() {
        // Uppercase because it is the capital letter of the label built in getTituloLink.
        return "N";
    }
   
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.NOTICIAS;
    }
  
}
