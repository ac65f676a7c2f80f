/*
 * Holds the page titles of the campus as public static strings that are not final, so any class
 * can reassign one and every later reader sees the new text. Most values are literals;
 * ACTUALIZACIONES_SIAT and ACTUALIZACION_SIAT are assembled once, when this class is initialized,
 * from DATOS_GENERALES.SIGLA_SISTEMA. Accented letters come in two forms: Java Unicode escapes,
 * which hold the real character, and HTML entities such as &oacute;, which show correctly only
 * when written into a page unescaped.
 */
package comun.constantes;

public class TITULOS_PAGINAS {
    public static String INICIO_CAMPUS_VIRTUAL="Inicio Campus Virtual";
    
    /**
     * Several titles share their text with TIPO_RECURSO, such as NOTICIAS and CALENDARIO, but the
     * fields are separate, so changing one does not change the other.
     */
    public static String NOTICIAS="Noticias";
    public static String MATERIALES="Materiales";
    public static String BIBLIOTECAS="Bibliotecas";
    public static String SOFTWARE="Software";
    public static String ENLACES="Enlaces";
    public static String MATERIALES_ADICIONALES="Materiales Adicionales";
    public static String MATERIALES_COMPARTIDOS="Materiales Compartidos";
    public static String DESCARGA_DE_MATERIALES="Descarga de Materiales";
    public static String ESTADISTICAS="Estad\u00edsticas";
    
    /**
     * These statistics titles are plain ASCII and display the same whether or not the output is
     * HTML-escaped.
     */
    public static String INFORMACION_ESTADISTICA_ACCESOS="Accesos";
    public static String INFORMACION_ESTADISTICA_CORREO="Mensaje de correo electronico";
    public static String INFORMACION_ESTADISTICA_LISTADOS="Listados";
    public static String INFORMACION_ESTADISTICA_INFORMES="Informes";
    public static String INFORMACION_ESTADISTICA_SEGUIMIENTOS="Seguimientos";
    
    public static String RESPUESTAS_PREGUNTAS_FRECUENTES = "Respuestas a Preguntas Frecuentes";
    
    public static String DATOS_PERSONALES="Datos Personales";
    
    /**
     * &oacute; stays as six literal characters in the string; if the page escapes it, the entity
     * text shows instead of the letter.
     */
    public static String TOUR_VIRTUAL_Y_DEMOSTRACION="Tour Virtual y Demostraci&oacute;n";
    
    public static String CAMBIAR_CLAVE="Cambiar clave";
    
    public static String INDICE_OFERTA_EDUCATIVA_A_DISTANCIA="&Iacute;ndice de Oferta Educativa a Distancia";

    //Nuevos    
    public static String AULA="Aula";
    /**
     * Same word as TIPO_RECURSO.PIZARRON, but written with an entity instead of an escape, so the
     * two strings are not equal and cannot be compared directly.
     */
    public static String PIZARRON="Pizarr&oacute;n";
    public static String CALENDARIO="Calendario";
    public static String RECIBIR_EVALUAR_TRABAJOS="Recibir y Evaluar Trabajos";
    public static String CONTACTOS="Contactos";
    public static String INFORMACION="Informaci\u00f3n";
    public static String CHAT="Chat";
    public static String NOVEDADES="Novedades";
    public static String FOROS="Foros";
    public static String USUARIOS_CONECTADOS="Usuarios Conectados";
    public static String CORREO="Correo";
    /**
     * SECRETARIA and ADMINISTRACION below hold different titles; ADMINISTRACION has no "Campus
     * Virtual" suffix.
     */
    public static String SECRETARIA="Secretar&iacute;a Campus Virtual";
    public static String GESTION_ACTIVIDADES="Agregar y modificar actividades";
    public static String CALIFICACIONES="Calificaciones";
    public static String CARGAR_NOTAS_TRABAJOS_RECIBIDOS="Cargar notas de trabajos recibidos";
    public static String ABM_LOCALIDADES="Gesti&oacute;n de Localidades";
    /**
     * Not the same text as CAMBIAR_CLAVE above, so the two are separate titles.
     */
    public static String CAMBIO_CLAVE="Cambio de Clave";
    public static String LISTADO_USUARIOS_DEL_AULA="Listado de usuarios del aula";
    public static String MAS_INFO_USUARIO="Informaci&oacute;n del Usuario";
    public static String BUSQUEDA_DE_PERSONAS="B&uacute;squeda de usuarios";
    public static String ACTIVIDADES_NO_RECIBIDAS="Actividades no recibidas";
    public static String ADMINISTRACION="Secretar&iacute;a";
    /**
     * Computed once, while this class is initialized, by reading DATOS_GENERALES.SIGLA_SISTEMA. A
     * sigla of S gives "Actualizaciones del S". A later change to the sigla does not reach this
     * title, and a null sigla is appended as the text null.
     */
    public static String ACTUALIZACIONES_SIAT=new StringBuffer("Actualizaciones del ")
                                                 .append(DATOS_GENERALES.SIGLA_SISTEMA).toString();
    public static String ENCUESTA="Encuesta";
    /**
     * Same one-time build, in three pieces. For a sigla S the result is "del S - Datos", a
     * lowercase fragment rather than a whole title.
     */
    public static String ACTUALIZACION_SIAT=new StringBuffer("del ")
                                                 .append(DATOS_GENERALES.SIGLA_SISTEMA)
                                                 .append(" - Datos").toString();
    /**
     * Like ACTUALIZACION_SIAT, these two are lowercase fragments ending in " - Datos", but they
     * are fixed and not built from the sigla.
     */
    public static String LOG_SIAT="en el M&oacute;dulo - Datos";
    public static String MODULO_SIAT="en la Actualizaci&oacute;n - Datos";
    
    /**
     * From here on, escapes and entities are mixed even within one group, so check the form before
     * comparing or printing a title.
     */
    public static String UNIFICACION_DE_USUARIOS="Unificaci\u00f3n de usuarios";
    public static String GESTION_DE_USUARIOS="Gesti\u00f3n de usuarios";
    public static String INVITACION_DE_INTEGRACION="Invitaci&oacute;n de Integraci&oacute;n";
    public static String SOLICITUD_DE_INTEGRACION="Solicitud de Integraci&oacute;n";
    public static String INVITACIONES_DE_INTEGRACION="Invitaciones de Integraci&oacute;n";
    public static String SOLICITUDES_DE_INTEGRACION="Solicitudes de Integraci&oacute;n";
    
    public static String ANOTADOR="Anotador";
    
    //Administrador general
    public static String CARGA_ALUMNOS_DESDE_ARCHIVOS="Carga de alumnos desde archivo";
    public static String ASIGNACION_EN_COMISIONES="Asignaci\u00f3n en Comisiones";
    public static String LISTADO_ALUMNOS_ACTIVOS="Listado de alumnos activos";
    public static String LISTADO_DE_VISUALIZACIONES_ALUMNOS="Listado de visualizaciones";
    public static String GESTION_DE_AULAS_ESTADO="Cambiar de estado aulas";
    public static String ADMINISTRACION_PLATAFORMA="Administraci&oacute;n de la Plataforma";
    
    public static String GESTION_AULA="Configuraci&oacute;n del Aula";
    public static String AGREGAR_COMISIONES="Gestionar Comisiones";
    public static String GENERAR_CODIGO_DE_INSCRIPCION="Generar C\u00f3digo de Inscripci\u00f3n";
    public static String AGREGAR_ORGANIZACION="Agregar nueva Organizaci&oacute;n al Campus";
    public static String ADMINISTRACION_SOLICITUDES_AULAS="Administraci&oacute;n de Solicitudes de Aulas";
    public static String SOLICITUD_DE_AULA="Solicitud de Aula Virtual en el Campus";
    public static String SOLICITUD_DE_AULA_NUEVA="Bienvenido al creador de Aulas Virtuales";
    public static String AULAS_POR_ALUMNO="Aulas por alumno";
    public static String AGREGAR_QUITAR_USUARIOS_DEL_AULA="Agregar o quitar tipos de usuarios al aula";
    public static String REGISTRAR_PERSONA="Registraci&oacute;n en el Campus Virtual";
    public static String INSCRIPCION_ON_LINE="Inscripci&oacute;n On Line";
    public static String INSCRIPCION_AGIL="Inscripci&oacute;n Agil";
    public static String AULAS_PUBLICAS="Aulas P&uacute;blicas";
    public static String ASIGNA_USUARIOS_EN_COMISIONES="Asigna usuarios en comisiones";
    public static String AGREGAR_MENSAJE_LOGUEO="Mensaje autom&aacute;tico de ingreso al aula";
    public static String AGREGAR_QUITAR_ALUMNOS_AL_AULA="Agregar o quitar alumnos del aula y cambiar condici&oacute;n";
    public static String ASIGNA_ALUMNOS_EN_COMISIONES="Asigna alumnos en comisiones";
    public static String CONFIGURACION_PERMISOS_AULA="Configuraci&oacute;n de los permisos del aula";
    public static String CONFIGURACION_PERMISOS_COMISION="Configuraci&oacute;n de los permisos de las comisiones";
    public static String CONFIGURACION_RECURSOS_AULA="Configuraci&oacute;n de los recursos del aula";
    public static String CONFIGURACION_RECURSOS_COMISION="Configuraci&oacute;n de los recursos de las comisiones";
    public static String CONFIGURAR_RECURSOS_PERMISOS_AULA="Configurar herramientas y permisos";
    public static String CONFIGURAR_RECURSOS_PERMISOS_CAMPUS="Configurar herramientas y permisos del campus";
    public static String CONFIGURAR_RECURSOS_PERMISOS_ORGANIZACION="Configurar herramientas y permisos de la organizaci\u00f3n";
    public static String CONFIGURACION_ACCESIBILIDAD="Configuraci&oacute;n Accesibilidad";
    public static String CONFIGURACION_PERSONAL="Configuraci&oacute;n Personal";
    /**
     * The value is the title for the campus notifications settings even though the field is named
     * CONFIGURACION_GENERAL, so callers get that text.
     */
    public static String CONFIGURACION_GENERAL="Configuraci&oacute;n de las Notificaciones del Campus";
    public static String CONFIGURACION_ORGANIZACION="Configuraci&oacute;n de las Organizaciones del Campus";
    public static String CONFIGURAR_USUARIOS="Agregar o quitar usuarios a una organizaci&oacute;n";
    public static String CONFIGURAR_REPLICA_USUARIOS="Configurar Asociaci\u00f3n Usuarios-Aulas";
    public static String NOTIFICACIONES="Notificaciones";
    
    public static String PLANTILLAS_PERMISOS="Plantillas de permisos";
    public static String EDITAR_PLANTILLAS_PERMISOS="Editar Plantilla de permisos";
    public static String EDITAR_MULTIPLES_PLANTILLAS_PERMISOS="Editar M\u00faltiples Plantilla de permisos";
    public static String CLONAR_ALUMNOS="Clonar Alumnos";
    public static String TIPOS_DE_USUARIOS="Tipos de usuarios";
    public static String RECURSOS="Recursos";
    public static String GESTION_CUENTAS_CORREO="Gesti&oacute;n de Cuentas de Correo";
    public static String CONFIGURACION_ALMACENAMIENTO_AULA="Configuraci&oacute;n de Almacenamiento del Aula";
    public static String GESTION_ORGANIZACION="Gesti&oacute;n de Organizaci&oacute;n";
    public static String GESTION_PLANTILLAS_AULA="Cambiar las aulas de plantilla";
    public static String PLANTILLAS_PERMISOS_CONFIGURAR_PERMISOS_INACTIVOS="Configurar permisos inactivos";
    /**
     * The value ends in a space, so any comparison or lookup against it must include that trailing
     * space.
     */
    public static String PERMISOS="Permisos ";
    
    //Mensajeria Interna
    public static String MENSAJERIA_INTERNA="Mensajer&iacute;a Interna";
    public static String BUZON_DE_ENTRADA="Buz&oacute;n de Entrada";
    public static String MENSAJES_ENVIADOS="Mensajes enviados";
    public static String MAILS_ENVIADOS="Mails enviados";
    public static String AGENDA="Agenda";
    public static String LISTADO_CONTACTOS="Listas de contactos";
    public static String MENSAJE="Mensaje";
    /**
     * TIPO_MENSAJE_INTERNO.MAIL has the same text "Mail" but is a separate field.
     */
    public static String MAIL="Mail";
    public static String CONVERSACION="Conversaci&oacute;n";
    public static String RESULTADOS_BUSQUEDA="Resultados de la B&uacute;squeda";
    public static String PAPELERA="Papelera";
    
    public static String EDITAR_NOMBRES_USUARIOS="Editar nombres de Tipos de Usuarios";
    
    //Administrador de Universidad
    public static String BUSCAR_AULAS="Buscar Aulas";
    public static String BUSCAR_USUARIO_TIPOUSUARIO="Buscar Usuarios o Tipos de Usuarios";
    /**
     * These three hold the accented o as a literal character, not as an escape or entity, so their
     * text depends on the source file being read with the right encoding.
     */
    public static String INFORMACION_EQUIPO_DOCENTE="Información Equipo Docente";
    public static String INFORMACION_ALUMNOS="Información Alumnos";
    public static String INFORMACION_PERMISOS="Información Permisos";
    
    public static String REPORTE_ERRORES="Reporte de Errores";
    
    public static String ADMINISTRAR_DATOS_GENERALES="Administrar Datos Generales";
    public static String ADMINISTRAR_SOLICITUDES_CLAVES="Administrar Solicitudes de Claves";
    
    public static String FOROS_ESTADISTICAS="Estad\u00edsticas del foro";
    public static String GESTION_DE_AULAS_ORGANIZACION="Cambiar las aulas de organizaci\u00f3n";
    public static String VIDEOCONFERENCIA="Videoconferencia";
    
    //Administracion de las noticias externas del Campus
    public static String ADMINISTRAR_NOTICIAS_EXTERNAS="Administrar noticias externas";
}
