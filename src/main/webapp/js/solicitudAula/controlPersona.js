/* Busqueda de personas (busca_persona_general.jsp), que se abre en una ventana modal desde la
   solicitud de aulas, mis materiales, las evaluaciones, la secretaria... La respuesta reemplaza a
   la busqueda en el mismo lugar. */

/* Busca con los datos ingresados. */
function actualizarBuscarPersona(pagina) {
	var formulario = $('#busquedaper');
	$.post(pagina, formulario.serialize(), function(html) {
		formulario.parent().html(html);
	});
}

/* Muestra u oculta los datos de la persona nueva. */
function mostrarAgregarPersona() {
	$('#nuevaPersona').toggle($('#AgregarPersona').prop('checked'));
}

/* Agrega la persona nueva si su correo no es de otra cuenta; el documento va sin puntos ni
   espacios. La busqueda vuelve mostrando a la persona creada. */
function VerificarEmailYAcomodarDni(paginaAjax, pagina) {
	var formulario = document.getElementById('crearPersona');
	formulario.nroDocBuscador.value = formulario.nroDocBuscador.value.replace(/[.\s-]/g, '');
	$.get(paginaAjax, {verifEmail: formulario.emailBuscador.value}, function(html) {
		$('#email_resultado_disponibilidad').replaceWith(html);
		if ($('#controlMail').val() == 'invalido')
			return;
		$.post(pagina, $(formulario).serialize(), function(respuesta) {
			$(formulario).parent().html(respuesta);
		});
	});
	return false;
}

