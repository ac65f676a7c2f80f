package helpers.solicitudAula;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.TipoRecurso;
import server.solicitudAula.ControlSolicitudAula;

// This file shows one section of the HelperSolicitudAula class. The section covers clearing the
// course-request values kept in the user's session, including per-resource and per-commission keys.
public class HelperSolicitudAula extends Helper
{
  /**
   * This must be assigned before borrarValoresSession runs, or the resource lookup throws
   * NullPointerException.
   */
  ControlSolicitudAula controlSolicitudAula=null;
  
  /**
   * Clears every value of the course-request form from the session. Removal runs in sequence, so
   * an exception partway leaves the later keys in place.
   */
  public void borrarValoresSession() throws Exception
  {
    this.pagina.getSession().removeAttribute("PasoAnterior");
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
    this.pagina.getSession().removeAttribute("idSolicitudAula");
    this.pagina.getSession().removeAttribute("facultad");
    this.pagina.getSession().removeAttribute("selectOrg"); 
    this.pagina.getSession().removeAttribute("nombreAula");
    this.pagina.getSession().removeAttribute("codigoAula");
    this.pagina.getSession().removeAttribute("anioAula");
    this.pagina.getSession().removeAttribute("cuatrimestre");
    this.pagina.getSession().removeAttribute("InscripcionOnLine");
    this.pagina.getSession().removeAttribute("InscripcionOnLineCodigo");
    this.pagina.getSession().removeAttribute("InscripcionOnLineValorCodigo");
    this.pagina.getSession().removeAttribute("inicio") ;
    this.pagina.getSession().removeAttribute("disabledCodigoOnline");
    
    // Per-resource keys are "TipoRec_" plus the type id. Only types returned here are cleared, so
    // a key stored for any other id stays in the session.
    Vector tiposRec=this.controlSolicitudAula.obtenerTipoRecursoSolicitud("Todos");
	for(int i=0;i<tiposRec.size();i++)
	{
	 TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(i);
	 String nombParam=new StringBuffer("TipoRec_").append(tRec.getId()).toString();  
	 this.pagina.getSession().removeAttribute(nombParam);
	 } 
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
    this.pagina.getSession().removeAttribute("apellidoResponsable");
    this.pagina.getSession().removeAttribute("nombresResponsable");
    this.pagina.getSession().removeAttribute("nroDocResponsable");
    this.pagina.getSession().removeAttribute("tipo_docResponsable");
    this.pagina.getSession().removeAttribute("telefonoResponsable");
    this.pagina.getSession().removeAttribute("emailResponsable");
    this.pagina.getSession().removeAttribute("emailEADResponsable");
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute("AnteriorONuevoEquipoDocente");
    
    
    // Read the commission count before it is removed below, because the per-commission keys can
    // only be found through it. If the attribute is absent, no per-commission keys are removed.
    String cantComs=(String)this.pagina.getSession().getAttribute("cantidadComisiones");
    if(cantComs!=null)
	 {
    	// The count must be stored as a decimal string. Any other text makes parseInt throw
    	// NumberFormatException, which stops the clearing at this point and leaves the remaining
    	// keys in the session.
    	int cant=Integer.parseInt(cantComs);
    	
    	// Suffixes run from 1 to cant inclusive. For example, "3" removes the name and teacher
    	// keys ending in 1, 2 and 3, while "0" or a negative count removes none.
    	for(int i=1;i<=cant;i++)
	     {
	       this.pagina.getSession().removeAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.NOMBRE_COMISION)).append(i).toString());
	       this.pagina.getSession().removeAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION)).append(i).toString());
	     }
	 }
    
    this.pagina.getSession().removeAttribute("cantidadComisiones");
    // Migration flags are keyed as "Migra" plus the resource constant.
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.MATERIALES).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.SOFTWARE).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.ENLACES).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.BIBLIOGRAFIA).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.MATERIALES_ADICIONALES).toString());
    this.pagina.getSession().removeAttribute("noMostrarMigracionUnificada");
    
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
    
    this.pagina.getSession().removeAttribute("Modalidad");
    this.pagina.getSession().removeAttribute("TipoAcceso");
    this.pagina.getSession().removeAttribute("ListaCorreo");
    this.pagina.getSession().removeAttribute("EstiloVisual");
    this.pagina.getSession().removeAttribute("MostrarEnOfertaEducativa");
    this.pagina.getSession().removeAttribute("PlantillaPermiso");
    this.pagina.getSession().removeAttribute("ConfigurarPlantilla");
  }
}
