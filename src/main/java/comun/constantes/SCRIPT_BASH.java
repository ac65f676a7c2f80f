/*
 * Absolute paths of the shell scripts used for zipping, copying, moving, deleting, setting folder
 * permissions, measuring folder size and restarting Tomcat. Each path joins
 * Singleton.HOME_DIR_COMANDOS_BASH with a script file name.
 */
package comun.constantes;

import server.Singleton;

public class SCRIPT_BASH {
	/**
	 * No separator is inserted, so the directory value must end with one; these final fields are
	 * computed once, when this class is initialized, and keep the directory value read at that
	 * moment.
	 */
	public static final String COMPRIMIR_ZIP =  Singleton.HOME_DIR_COMANDOS_BASH+"comprimirZIP.sh";
	public static final String COPIAR_CP =  Singleton.HOME_DIR_COMANDOS_BASH+"copiar.sh"; 
	public static final String MOVER_MV =  Singleton.HOME_DIR_COMANDOS_BASH+"mover.sh";
	public static final String RESTART_TOMCAT =  Singleton.HOME_DIR_COMANDOS_BASH+"restartTomcat.sh";
	public static final String ELIMINAR_RM =  Singleton.HOME_DIR_COMANDOS_BASH+"eliminar.sh";
	/**
	 * Several delete scripts exist side by side: single file, recursive, empty directory and
	 * folder. Pick by value, because each path is distinct.
	 */
	public static final String ELIMINAR_RM_TODO =  Singleton.HOME_DIR_COMANDOS_BASH+"eliminarRecursivo.sh";
	public static final String ELIMINAR_RMDIR =  Singleton.HOME_DIR_COMANDOS_BASH+"eliminarDir.sh";
	public static final String ELIMINAR_CARPETA_RMDIR =  Singleton.HOME_DIR_COMANDOS_BASH+"eliminarCarpetaRMDIR.sh";
	public static final String PERMISOS_CARPETA =  Singleton.HOME_DIR_COMANDOS_BASH+"permisosCarpeta.sh";
	public static final String ESPACIO_CARPETA =  Singleton.HOME_DIR_COMANDOS_BASH+"espacioCarpeta.sh";
}
