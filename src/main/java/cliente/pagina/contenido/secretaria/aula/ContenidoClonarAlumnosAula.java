/*
 * Renders the secretariat page for cloning students from another aula into the current one.
 * getHTMLVista logs a tracking entry, builds a HelperClonarAlumnosAula, writes the headings and
 * the helper's aula-selection form, then commits. If anything throws, it rolls back and returns
 * the message from Utils.informarExcepcion under ERRORES.SECRETARIA_USUARIOS_CLONAR. Both the
 * title and the link text use the site's term for students from nomenclaturaOTipoUsuario.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.secretaria.aula.HelperClonarAlumnosAula;

import utils.Utils;

public class ContenidoClonarAlumnosAula extends VistaContenido {
    
    /**
     * Kept on the instance so the catch can roll it back; it is replaced on each call to
     * getHTMLVista.
     */
    HelperClonarAlumnosAula helperClonarAlumnos = null;
    
    public ContenidoClonarAlumnosAula() {
    }
    
    public ContenidoClonarAlumnosAula(Pagina pagina) {
        super(pagina);
    }
      
    /**
     * If the term resolves to "alumnos", the result is "Clonar alumnos desde otra aula" in quotes,
     * then '>' and "Clonar alumnos". If the lookup throws, the term is "", giving "Clonar " in
     * both places.
     */
    public String getTituloLink() {
        String nomenclatura = null;
        try {
            nomenclatura = getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            nomenclatura = "";
        }
        return new StringBuffer("\"Clonar ").append(nomenclatura).append(" desde otra aula\">Clonar ").append(nomenclatura).toString();
    }
    
    public String getHTMLVista() {
        String html = "";
        ImprimirReportes.ImprimirSeguimiento(getPagina(),"Secretaria Aula - Clonar Alumnos");
        
        try {
            String accion = getPagina().getParameter("Accion");
                        
            helperClonarAlumnos = new HelperClonarAlumnosAula(getPagina());
                        
            html = "       <h1>" + "Secretaría" + "</h1>\n";
            html = html + "       <h4>" + getTitulo() + "</h4>\n";
            
            html = html + helperClonarAlumnos.getFormularioSeleccionAula();
            
            // The commit comes only after the form HTML has been built, so a failure while
            // building it reaches the rollback instead.
            helperClonarAlumnos.commit();
            
            return html;
        } catch (Exception ex) {
            ex.printStackTrace();
            // The helper is null here when its constructor threw, so there is nothing to roll
            // back.
            if (helperClonarAlumnos != null){
                helperClonarAlumnos.rollback();
            }
            return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.SECRETARIA_USUARIOS_CLONAR, false, false);
        }
    }
    
    /**
     * Uses the same student-term lookup as the link text. If the lookup fails, the title is just
     * "Clonar ".
     */
    public String getTitulo() {
        String nomenclatura = null;
        try {
            nomenclatura = getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            nomenclatura = "";
        }
        return new StringBuffer("Clonar ").append(nomenclatura).toString();
    }
    
    protected String getSubcarpetaRecurso() {
        return "";
    }
    
    public String getNombreRecurso() {
        return RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO;
    }
    
    protected String getNombrePagina() {
        return "clonarAlumnosAula.jsp";
    }
    
    public String getTeclaAccesoRapido() {
        return "";
    }
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.SECRETARIA;
    }
    
}
