/* Notificaciones al usuario. */

/* Aviso del inicio del campus: guarda el correo confirmado por el usuario. */
function actualizandoMailDesdeNotificacion(paginaAjax, idPersona) {
	var formulario = document.getElementById('FORMULARIO_NOTIFICACION');
	var datos = {Notificacion: formulario.Notificacion.value, idPersona: idPersona,
		EMAIL_PERSONA_NOTIFICACION: formulario.EMAIL_PERSONA_NOTIFICACION.value};
	$('#mostrarEnProcesoActualizacion').show();
	$.post(paginaAjax, {json: JSON.stringify(datos)}, function(respuesta) {
		$(formulario).replaceWith(respuesta);
	});
	return false;
}

/* Configuracion de las notificaciones personales. */
function enviarConfigNotificaciones(formulario) {
	formulario.submit();
}
